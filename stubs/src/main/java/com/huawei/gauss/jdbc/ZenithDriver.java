/*
 * Stand-in for the vendor JDBC driver com.huawei.gauss.jdbc.ZenithDriver (not available here); not part of the product.
 * Takes URLs "jdbc:zenith:@<host>:<port>" and hands the connection on to MariaDB at the same host and port, database
 * from the setting PMS_DB_NAME (default PMSDB), with the caller's user and password.
 */
package com.huawei.gauss.jdbc;

import com.huawei.bsp.container.Settings;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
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
        return DriverManager.getConnection(
            "jdbc:mariadb://" + address + '/' + Settings.get("PMS_DB_NAME", "PMSDB"), info);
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
