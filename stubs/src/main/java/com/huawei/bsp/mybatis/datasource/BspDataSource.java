/*
 * Stand-in for the service container's data sources; not part of the product.
 * One pooled MariaDB data source per database name, the database being of that name on one server:
 * URL jdbc:mariadb://<bsp.db.host>:<bsp.db.port>/<dbName>?<bsp.db.options>, user bsp.db.user, password
 * bsp.db.password (settings, i.e. system properties or environment; defaults 127.0.0.1, 3306,
 * createDatabaseIfNotExist=true, pms, pms).
 */
package com.huawei.bsp.mybatis.datasource;

import com.huawei.bsp.container.Settings;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.ibatis.datasource.pooled.PooledDataSource;

public class BspDataSource {
    private static final Map<String, DataSource> POOLS = new ConcurrentHashMap<>();

    private static final int MAX_ACTIVE = 20;

    /** The shared pool of the named database. */
    public static DataSource dataSource(String dbName) {
        if (dbName == null || !dbName.matches("\\w+")) {
            throw new IllegalArgumentException("bad database name: " + dbName);
        }
        return POOLS.computeIfAbsent(dbName, name -> {
            String url = "jdbc:mariadb://" + Settings.get("bsp.db.host", "127.0.0.1") + ':'
                + Settings.get("bsp.db.port", "3306") + '/' + name + '?'
                + Settings.get("bsp.db.options", "createDatabaseIfNotExist=true");
            PooledDataSource pool = new PooledDataSource("org.mariadb.jdbc.Driver", url,
                Settings.get("bsp.db.user", "pms"), Settings.get("bsp.db.password", "pms"));
            pool.setPoolMaximumActiveConnections(MAX_ACTIVE);
            pool.setPoolPingEnabled(true);
            pool.setPoolPingQuery("SELECT 1");
            return pool;
        });
    }

    /** A connection of the named database's pool; the caller closes it. */
    public Connection getDBConnection(String dbName) throws SQLException {
        return dataSource(dbName).getConnection();
    }
}
