/*
 * Stand-in for the service container's MyBatis mapper manager; not part of the product.
 * One MyBatis configuration per database name (BspDataSource), each holding every mapper XML found on the
 * classpath at mybatis/**.xml (namespace = mapper interface). Mappers are mybatis-spring SqlSessionTemplates:
 * they join Spring transactions and throw Spring DataAccessException. The default database (getMapper(Class),
 * getSqlSession()) is the setting PMS_DB_NAME, by default PMSDB. A data database (PMDataDB, PMDataDB_<n>) that a
 * statement names exists before the statement runs, as the vendor database's installation provides them.
 */
package com.huawei.bsp.mybatis.session;

import com.huawei.bsp.container.Settings;
import com.huawei.bsp.mybatis.datasource.BspDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.defaults.DefaultSqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.transaction.SpringManagedTransactionFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class MapperManager {
    /** Where the mapper XML files are looked for. */
    public static final String MAPPER_LOCATION = "classpath*:mybatis/**/*.xml";

    private final Map<String, SqlSessionTemplate> simple = new ConcurrentHashMap<>();

    private final Map<String, SqlSessionTemplate> batch = new ConcurrentHashMap<>();

    private final Map<String, SqlSessionFactory> factories = new ConcurrentHashMap<>();

    public static String defaultDbName() {
        return Settings.get("PMS_DB_NAME", "PMSDB");
    }

    public <T> T getMapper(Class<T> type) {
        return getMapper(type, defaultDbName());
    }

    public <T> T getMapper(Class<T> type, String dbName) {
        return mapperOf(simple.computeIfAbsent(dbName, db -> new SqlSessionTemplate(factory(db))), type);
    }

    public <T> T getMapperBatch(Class<T> type, String dbName) {
        return mapperOf(batch.computeIfAbsent(dbName,
            db -> new SqlSessionTemplate(factory(db), ExecutorType.BATCH)), type);
    }

    /** The session of the default database. */
    public SqlSession getSqlSession() {
        return simple.computeIfAbsent(defaultDbName(), db -> new SqlSessionTemplate(factory(db)));
    }

    private static <T> T mapperOf(SqlSessionTemplate template, Class<T> type) {
        Configuration configuration = template.getConfiguration();
        synchronized (configuration) {
            if (!configuration.hasMapper(type)) {
                configuration.addMapper(type);
            }
        }
        return template.getMapper(type);
    }

    private SqlSessionFactory factory(String dbName) {
        return factories.computeIfAbsent(dbName, db -> {
            Configuration configuration = new Configuration(
                new Environment(db, new SpringManagedTransactionFactory(), BspDataSource.dataSource(db)));
            configuration.addInterceptor(new DataDatabases());
            try {
                for (Resource xml : new PathMatchingResourcePatternResolver().getResources(MAPPER_LOCATION)) {
                    try (InputStream in = xml.getInputStream()) {
                        new XMLMapperBuilder(in, configuration, xml.getURL().toString(),
                            configuration.getSqlFragments()).parse();
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read mapper XML " + MAPPER_LOCATION, e);
            }
            return new DefaultSqlSessionFactory(configuration);
        });
    }

    /** Opens the pool of each data database that a statement names once, which creates the database if missing. */
    @Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
    private static final class DataDatabases implements Interceptor {
        private static final Pattern NAME = Pattern.compile("\\b(PMDataDB\\w*)\\.", Pattern.CASE_INSENSITIVE);

        private static final Set<String> PRESENT = ConcurrentHashMap.newKeySet();

        @Override
        public Object intercept(Invocation invocation) throws Throwable {
            Matcher name = NAME.matcher(((StatementHandler) invocation.getTarget()).getBoundSql().getSql());
            while (name.find()) {
                if (PRESENT.add(name.group(1))) {
                    BspDataSource.dataSource(name.group(1)).getConnection().close();
                }
            }
            return invocation.proceed();
        }
    }
}
