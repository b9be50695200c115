package com.huawei.ncepms.common.utils;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the SQL of a mapper statement with its parameter values, for logs.
 */
public final class SQLPrinter {
    private SQLPrinter() {
    }

    /**
     * Render the SQL that the statement runs for the given parameter.
     *
     * @param sqlSession session whose configuration holds the statement
     * @param mapper mapper interface (the statement's namespace)
     * @param statementId statement id in the namespace
     * @param param statement parameter
     * @return the SQL followed by its parameter values, or the reason it cannot be rendered
     */
    public static String getNamespaceSql(SqlSession sqlSession, Class<?> mapper, String statementId, Object param) {
        String id = mapper.getName() + "." + statementId;
        try {
            Configuration configuration = sqlSession.getConfiguration();
            BoundSql boundSql = configuration.getMappedStatement(id).getBoundSql(param);
            MetaObject metaObject = param == null ? null : configuration.newMetaObject(param);
            List<Object> values = new ArrayList<>();
            for (ParameterMapping mapping : boundSql.getParameterMappings()) {
                String property = mapping.getProperty();
                if (boundSql.hasAdditionalParameter(property)) {
                    values.add(boundSql.getAdditionalParameter(property));
                } else if (metaObject != null && metaObject.hasGetter(property)) {
                    values.add(metaObject.getValue(property));
                } else {
                    values.add(param);
                }
            }
            return boundSql.getSql().replaceAll("\\s+", " ").trim() + " " + values;
        } catch (RuntimeException e) {
            return id + ": " + e.getMessage();
        }
    }
}
