/*
 * Stand-in for the host class com.huawei.u2000.component.table.customize.TableColumnInfo (client framework, not available here): the column settings of a table.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.table.customize;

import java.util.ArrayList;
import java.util.List;

public class TableColumnInfo {
    private final String filePath;

    private final List<ColumnInfo> columns;

    public TableColumnInfo(String filePath, Object owner, List<ColumnInfo> columns) {
        this.filePath = filePath;
        this.columns = new ArrayList<ColumnInfo>(columns);
    }

    public List<ColumnInfo> getVisiableColumns() {
        List<ColumnInfo> list = new ArrayList<ColumnInfo>();
        for (ColumnInfo c : columns) {
            if (c.isVisiable()) {
                list.add(c);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return filePath + ": " + columns;
    }
}
