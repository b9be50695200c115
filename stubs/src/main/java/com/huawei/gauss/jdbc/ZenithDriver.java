/*
 * Stand-in for the vendor JDBC driver com.huawei.gauss.jdbc.ZenithDriver (not available here); not part of the product.
 * Takes URLs "jdbc:zenith:@<host>:<port>" and hands the connection on to MariaDB at the same host and port, database
 * from the setting PMS_DB_NAME (default PMSDB), with the caller's user and password. MariaDB has no cursor OUT
 * parameters (a procedure gives its rows as the call's result set): a prepared call leaves each OUT parameter
 * registered as REF_CURSOR out of the call that MariaDB runs ("call P(?,?)" with cursor 2 runs "call P(?)"), and
 * reading that parameter gives the call's result set, whose column names are their labels (aliases), as the vendor's.
 */
package com.huawei.gauss.jdbc;

import com.huawei.bsp.container.Settings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.logging.Logger;

public class ZenithDriver implements Driver {
    private static final String PREFIX = "jdbc:zenith:@";

    static {
        try {
            DriverManager.registerDriver(new ZenithDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String address = url.substring(PREFIX.length());
        Connection conn = DriverManager.getConnection("jdbc:mariadb://" + address + '/'
            + Settings.get("PMS_DB_NAME", "PMSDB"), info);
        // Only the one-argument prepareCall gets the cursor handling; the other prepareCall
        // overloads, and every other Connection method, pass unchanged to the MariaDB connection.
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (proxy, method, args) -> "prepareCall".equals(method.getName()) && args.length == 1
                ? Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
                    new Class<?>[] {CallableStatement.class}, new CursorCall(conn, (String) args[0]))
                : forward(method, conn, args));
    }

    private static Object forward(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A call that MariaDB runs at execute, without its cursor parameters; the other indexes move down past them. */
    private static final class CursorCall implements InvocationHandler {
        private final Connection conn;

        private final String sql;

        private final TreeSet<Integer> cursors = new TreeSet<>();

        private final List<Object[]> settings = new ArrayList<>();

        private CallableStatement call;

        CursorCall(Connection conn, String sql) {
            this.conn = conn;
            this.sql = sql;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "registerOutParameter":
                    if ((Integer) args[1] == Types.REF_CURSOR) {
                        cursors.add((Integer) args[0]);
                        return null;
                    }
                    // fall through: other registrations are replayed like the values
                case "setInt":
                case "setLong":
                case "setString":
                    settings.add(new Object[] {method, args});
                    return null;
                case "execute":
                    call = conn.prepareCall(withoutCursors());
                    for (Object[] setting : settings) {
                        Object[] shifted = ((Object[]) setting[1]).clone();
                        shifted[0] = shift((Integer) shifted[0]);
                        forward((Method) setting[0], call, shifted);
                    }
                    return call.execute();
                case "getObject":
                    if (cursors.contains((Integer) args[0])) {
                        if (call.getResultSet() == null) {
                            throw new SQLException("procedure gave no result set for cursor " + args[0]);
                        }
                        return labelled(call.getResultSet());
                    }
                    // fall through
                case "getInt":
                    return forward(method, call, new Object[] {shift((Integer) args[0])});
                case "close":
                    if (call != null) {
                        call.close();
                    }
                    return null;
                default:
                    // Any method not matched above, such as executeQuery, setDouble, setNull or
                    // getString, throws here, unlike a full JDBC driver's callable statement,
                    // which supports the standard setters, getters and execute variants.
                    throw new SQLFeatureNotSupportedException("CallableStatement." + method.getName());
            }
        }

        private static ResultSet labelled(ResultSet rs) throws SQLException, NoSuchMethodException {
            ResultSetMetaData meta = rs.getMetaData();
            Method label = ResultSetMetaData.class.getMethod("getColumnLabel", int.class);
            ResultSetMetaData labels = (ResultSetMetaData) Proxy.newProxyInstance(ResultSetMetaData.class
                .getClassLoader(), new Class<?>[] {ResultSetMetaData.class},
                (proxy, method, args) -> forward("getColumnName".equals(method.getName()) ? label : method, meta, args));
            return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                (proxy, method, args) -> "getMetaData".equals(method.getName()) ? labels : forward(method, rs, args));
        }

        private int shift(int index) {
            return index - cursors.headSet(index).size();
        }

        private String withoutCursors() {
            int open = sql.indexOf('(');
            int close = sql.lastIndexOf(')');
            if (cursors.isEmpty() || open < 0 || close < open) {
                return sql;
            }
            List<String> kept = new ArrayList<>();
            int index = 0;
            for (String arg : sql.substring(open + 1, close).split(",")) {
                if (!("?".equals(arg.trim()) && cursors.contains(++index))) {
                    kept.add(arg);
                }
            }
            return sql.substring(0, open + 1) + String.join(",", kept) + sql.substring(close);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
