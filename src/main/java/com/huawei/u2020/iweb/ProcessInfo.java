/*
 * Holds the database lists parsed from the application's JSON config, keyed by database name.
 */
package com.huawei.u2020.iweb;

import java.util.List;
import java.util.Map;

public class ProcessInfo {
    private Map<String, List<DBInfo>> databases;

    public Map<String, List<DBInfo>> getDatabases() {
        return databases;
    }

    public void setDatabases(Map<String, List<DBInfo>> databases) {
        this.databases = databases;
    }
}
