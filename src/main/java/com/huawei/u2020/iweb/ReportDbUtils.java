/*
 * Builds the parts of a filtered, paged SELECT from a HistoryDQRequest and reads back its rows.
 * getColumns, getFilterSql and getOrderAndRang each produce one fragment, and buildSql wraps the
 * caller's query as a subquery and appends the fragments. Column names, operators, values and the
 * filter's logical criteria are matched against fixed patterns before they go into SQL text, and
 * any mismatch throws IllegalArgumentException.
 */
package com.huawei.u2020.iweb;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.perfreportwebsite.model.DQCondition;
import com.huawei.u2020.perfreportwebsite.model.DQExpression;
import com.huawei.u2020.perfreportwebsite.model.DQOrder;
import com.huawei.u2020.perfreportwebsite.model.DQRange;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public final class ReportDbUtils {

    /**
     * Column names may hold only letters, digits, underscore and $, and check uses matches, so the
     * whole name must fit.
     */
    private static final Pattern IDENTIFIER = Pattern.compile("[\\w$]+");

    /**
     * Case-insensitive. Because the whole operator must match, <= still passes after < fails, and
     * not like or not in may have any whitespace between the words.
     */
    private static final Pattern OPERATOR = Pattern.compile("(?i)=|!=|<>|<|<=|>|>=|(not\\s+)?(like|in)");

    /** a number or a quoted text: '' stands for a quote; a backslash, an escape to MariaDB, is refused */
    private static final String LITERAL = "(?:-?\\d++(?:\\.\\d++)?+|'[^'\\\\]*+(?:''[^'\\\\]*+)*+')";

    /** one literal, or a list of them in parentheses */
    private static final Pattern VALUE = Pattern.compile(
            LITERAL + "|\\(\\s*+" + LITERAL + "(?:\\s*+,\\s*+" + LITERAL + ")*+\\s*+\\)");

    /**
     * The word boundaries keep these words from being cut out of longer words, so stray text such
     * as order still fails the criteria check.
     */
    private static final Pattern LOGIC_WORD = Pattern.compile("(?i)\\b(and|or|not)\\b");

    /** what the criteria may hold besides the expression ids and the words and, or, not */
    private static final Pattern CRITERIA = Pattern.compile("[\\s()]*");

    private ReportDbUtils() {

    }

    public static Connection openConnection(DBInfo dbInfo) throws ServiceException {
        try {
            Class.forName("com.huawei.gauss.jdbc.ZenithDriver").newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            throw new ServiceException("load ZenithDriver error");
        }
        char[] password ;
        try {
            char[] chars = CipherManager.getInstance().decrypt(dbInfo.getPasswd(), KeyType.SHARE, "common_shared");
            password = Arrays.copyOf(chars, chars.length);
        } catch (CipherException e) {
            throw new ServiceException("decrypt error");
        }

        Connection conn;
        try {
            // The URL is the driver's prefix followed by @host:port, with the port written as a
            // plain decimal.
            conn = DriverManager.getConnection(String.format(Locale.ENGLISH, "jdbc:zenith:@%s:%d",
                    dbInfo.getAccessHost(), dbInfo.getAccessPort()), dbInfo.getUser(), String.valueOf(password));
        } catch (SQLException e) {
            throw new ServiceException("open Connection error");
        }
        return conn;
    }

    /**
     * The range counts both ends, so start 11 and end 20 give 10 rows.
     */
    public static int getTotal(DQRange range) {
        return range.getEnd() - range.getStart() + 1;
    }

    public static String getOrderAndRang(HistoryDQRequest request) {
        StringBuffer sb = new StringBuffer();
        DQOrder order = request.getOrder();
        if (order != null) {
            String type = order.getType();
            // An empty type is allowed, and any other type must be asc or desc in any letter case.
            if (StringUtils.isNotEmpty(type) && !"asc".equalsIgnoreCase(type) && !"desc".equalsIgnoreCase(type)) {
                throw new IllegalArgumentException("invalid order type");
            }
            sb.append(String.format(Locale.ENGLISH, "order by %s %s ", checkIdentifier(order.getName()), type));
        }
        DQRange range = request.getRange();
        if (range != null) {
            // Range starts count from 1 and the limit offset from 0, so start 11 and end 20 give
            // limit 10,10.
            sb.append(String.format(Locale.ENGLISH, "limit %d,%d", range.getStart() - 1, getTotal(range)));
        }
        return sb.toString();
    }

    /**
     * Without a filter or conditions the result is an empty string. Otherwise it is where followed
     * by the criteria, with each condition id replaced by its text of name, operator and value.
     */
    public static String getFilterSql(HistoryDQRequest request) {
        String filterSql = "";
        DQCondition filter = request.getFilter();
        if (filter == null || CollectionUtils.isEmpty(filter.getCondList())) {
            return filterSql;
        }
        String criteria = filter.getCriteria();
        Map<String, String> condMap = new HashMap<>();
        StringBuilder ids = new StringBuilder();
        for (DQExpression c : filter.getCondList()) {
            // When two conditions share an id, the first one's text is kept.
            condMap.putIfAbsent(c.getId(), String.format(Locale.ENGLISH, "%s %s %s",
                    checkIdentifier(c.getName()), check(OPERATOR, c.getOperator(), "invalid operator"),
                    check(VALUE, c.getValue(), "invalid value")));
            // Ids are quoted so regex characters in them match literally, and joined with | into
            // one alternation.
            ids.append(ids.length() == 0 ? "" : "|").append(Pattern.quote(c.getId()));
        }
        // The lookarounds stop an id from matching inside a longer word, so the id a does not
        // match within ab.
        Pattern idPattern = Pattern.compile("(?<!\\w)(?:" + ids + ")(?!\\w)");
        // Removes every id and every and, or and not, then requires that only whitespace and
        // parentheses remain. With ids c1 and c2, the criteria c1 and (c2 or c1) pass, while c1;
        // c3 fails.
        check(CRITERIA, LOGIC_WORD.matcher(idPattern.matcher(criteria).replaceAll(" ")).replaceAll(" "),
                "invalid criteria");
        Matcher matcher = idPattern.matcher(criteria);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps $ and backslashes in the condition text from being read as
            // group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(condMap.get(matcher.group())));
        }
        matcher.appendTail(result);
        filterSql = "where" + " " + result;
        return filterSql;
    }

    public static String getColumns(HistoryDQRequest request) {
        return String.join(",", request.getCommonData());
    }

    private static String checkIdentifier(String name) {
        return check(IDENTIFIER, name, "invalid column name");
    }

    private static String check(Pattern pattern, String text, String message) {
        if (text == null || !pattern.matcher(text).matches()) {
            throw new IllegalArgumentException(message);
        }
        return text;
    }

    /**
     * Reads every remaining row into a map keyed by column name; total only sets the list's
     * starting capacity.
     */
    public static List<Map<String, Object>> getRows(ResultSet resultSet, int total) throws SQLException {
        ResultSetMetaData metaData = resultSet.getMetaData();
        int columnCount = metaData.getColumnCount();
        List<Map<String, Object>> rows = new ArrayList<>(total);
        while (resultSet.next()) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 1; i <= columnCount; i++) {
                String columnName = metaData.getColumnName(i);
                String type = metaData.getColumnTypeName(i);
                Object value = resultSet.getObject(i);
                // A null value is skipped, so that column has no key in the row map.
                if (value == null) {
                    continue;
                }
                // BIGINT, INTEGER, FLOAT and DOUBLE come back as Long, Integer, Float and Double;
                // any other type is read as a String by column name.
                switch (type) {
                    case "BIGINT":
                        value = resultSet.getLong(i);
                        break;
                    case "INTEGER":
                        value = resultSet.getInt(i);
                        break;
                    case "FLOAT":
                        value = resultSet.getFloat(i);
                        break;
                    case "DOUBLE":
                        value = resultSet.getDouble(i);
                        break;
                    default:
                        value = resultSet.getString(columnName);
                        break;
                }
                row.put(columnName, value);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Selects the given columns, or * when columns is empty, from querySql as a subquery, then
     * appends the filter and order-and-limit fragments directly after it as they are passed in.
     */
    public static StringBuilder buildSql(String querySql, String columns, String filterSql, String orderAndRang) {
        StringBuilder sql = new StringBuilder();
        boolean isSel = initColumns(querySql, columns, sql);
        if (!isSel) {
            sql.append("SELECT").append(" ").append("*").append(" ").append("FROM")
                    .append("(").append(querySql).append(")");
        }
        if (StringUtils.isNotEmpty(filterSql)) {
            sql.append(filterSql);
        }
        if (StringUtils.isNotEmpty(orderAndRang)) {
            sql.append(orderAndRang);
        }
        return sql;
    }

    /**
     * Returns true only when it has written a column select, which tells buildSql not to add the *
     * form.
     */
    private static boolean initColumns(String querySql, String columns, StringBuilder sql) {
        boolean isInitSel = false;
        if(StringUtils.isNotEmpty(columns)){
            isInitSel = true;
            sql.append("SELECT").append(" ").append(columns).append(" ").append("FROM").append("(")
                    .append(querySql).append(")");
        }
        return isInitSel;
    }
}
