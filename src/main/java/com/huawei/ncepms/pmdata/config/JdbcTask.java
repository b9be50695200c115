/*
 * Runs INSERT IGNORE or DELETE statements built from a table name and a map of column names to
 * value lists. Every row goes into one prepared-statement batch and one transaction on the
 * constructor's data source. Both public methods check the names, check that all lists have one
 * length, and build SQL with one placeholder per column. sqlExecute then binds row i from the i-th
 * element of each list, in map order.
 */
package com.huawei.ncepms.pmdata.config;

import com.huawei.bsp.mybatis.datasource.BspDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @description 采用原生SQL语句进行批量操作
 */
public class JdbcTask {
    private static final String FILTER_FIXED = "1=1";

    private static final String FILTER_FILLER = "=?";

    private static final String FILTER_CONNECTOR = " AND ";

    /**
     * Matched whole by String.matches, so any character outside letters, digits and underscore
     * rejects a name before it is formatted into SQL.
     */
    private static final String PATTERN = "[0-9A-Za-z_]*";

    private static final String DELETE_SQLSTR = "DELETE FROM %s WHERE %s";

    private static final String INSERT_SQLSTR = "INSERT IGNORE INTO %s (%s) VALUES (%s)";

    private final String dataSource;

    /**
     * 批量插入语句，依赖prepareStatement的批处理功能
     * 
     * @param table 表名
     * @param colMap 字段名-字段值
     * @throws SQLException
     */
    public final void batchInsert(String table, Map<String, List<Object>> colMap) throws SQLException {
        // 格式验证
        injectionVerify(table, colMap.keySet());
        // Each list holds one column's values for every row, so the shared length is the row
        // count.
        int numOfRecord = dataSizeVerify(new ArrayList<>(colMap.values()));

        StringBuilder columns = new StringBuilder();
        StringBuilder placeholder = new StringBuilder();
        colMap.keySet().forEach(columnName -> {
            columns.append(columnName);
            columns.append(',');
            placeholder.append("?,");
        });
        // Drops the trailing comma. Example: keys a and b give "a,b" and "?,?".
        String columnStr = columns.toString().substring(0, columns.length() - 1);
        String placeholderStr = placeholder.toString().substring(0, placeholder.length() - 1);

        // 执行批处理
        String insertSql = String.format(Locale.ROOT, INSERT_SQLSTR, table, columnStr, placeholderStr);
        sqlExecute(colMap, numOfRecord, insertSql);
    }

    /**
     * 批量删除语句，依赖preparedStatement进行批处理
     * 
     * @param table 表名
     * @param colMap 记录过滤字段名-字段值
     * @throws SQLException
     */
    public final void batchDelete(String table, Map<String, List<Object>> colMap) throws SQLException {
        // 格式验证
        injectionVerify(table, colMap.keySet());
        int numOfRecord = dataSizeVerify(new ArrayList<>(colMap.values()));

        // Example: keys a and b give "1=1 AND a=? AND b=?", so each batched row deletes records
        // matching all of its values.
        String filter = spliceFilter(colMap.keySet());

        // 执行批处理
        String deleteSql = String.format(Locale.ROOT, DELETE_SQLSTR, table, filter);
        sqlExecute(colMap, numOfRecord, deleteSql);
    }

    /**
     * 通用SQL批处理方法
     * 
     * @param colMap
     * @param numOfRecord
     * @param sql
     */
    private void sqlExecute(Map<String, List<Object>> colMap, int numOfRecord, String sql) throws SQLException {
        String sqlStr = sql.trim();
        // Each call opens its own connection, which try-with-resources closes.
        try (Connection conn = new BspDataSource().getDBConnection(dataSource);
            PreparedStatement ps = conn.prepareStatement(sqlStr)) {
            // With auto-commit off the whole batch commits once, and if binding or executeBatch
            // throws, commit is never reached.
            conn.setAutoCommit(false);

            int psIdx;
            for (int i = 0; i < numOfRecord; i++) {
                psIdx = 1;
                // values() follows the same map order that keySet() gave the SQL text, so
                // positions line up. Example: {a:[1,2], b:[x,y]} binds (1,x), then (2,y).
                for (List<Object> valueLst : colMap.values()) {
                    ps.setObject(psIdx++, valueLst.get(i));
                }

                ps.addBatch();
            }
            ps.executeBatch();

            conn.commit();
        }
    }

    /**
     * 过滤变量拼装
     * 
     * @param columns 字段名
     * @return 过滤条件
     */
    private String spliceFilter(Collection<String> columns) {
        // Starting with 1=1 lets every column take the same AND prefix.
        StringBuilder filter = new StringBuilder(FILTER_FIXED);
        columns.forEach(column -> {
            filter.append(FILTER_CONNECTOR);
            filter.append(column);
            filter.append(FILTER_FILLER);
        });

        return filter.toString();
    }

    /**
     * 注入验证，参数支持格式范围内数字字母组合即可
     * 
     * @param dbName 表名
     * @param columns 字段名
     * @throws SQLException
     */
    private void injectionVerify(String dbName, Collection<String> columns) throws SQLException {
        if (!dbName.matches(PATTERN)) {
            throw new SQLException("Illegal table name!");
        }

        for (String columnName : columns) {
            if (!columnName.matches(PATTERN)) {
                throw new SQLException("Illegal column name!");
            }
        }
    }

    /**
     * 数据规模验证
     * 
     * @return 记录数
     */
    private int dataSizeVerify(List<List<Object>> valueLsts) throws SQLException {
        // The first list sets the expected length, and an empty map has no first list, so get(0)
        // throws IndexOutOfBoundsException.
        int numOfRecord = valueLsts.get(0).size();
        for (List<Object> valueLst : valueLsts) {
            if (valueLst.size() != numOfRecord) {
                throw new SQLException("Illegal length of data list!");
            }
        }

        return numOfRecord;
    }

    public JdbcTask(String dataSource) {
        super();
        this.dataSource = dataSource;
    }
}
