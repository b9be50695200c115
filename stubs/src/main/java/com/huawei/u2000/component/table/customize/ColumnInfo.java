/*
 * Stand-in for the host class com.huawei.u2000.component.table.customize.ColumnInfo (client framework, not available here): the settings of one table column.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.table.customize;

import javax.swing.table.TableColumn;

public class ColumnInfo {
    private final String columnId;

    private final String columnName;

    private final int width;

    private final TableColumn tableColumn;

    private boolean editable;

    private boolean visiable = true;

    private boolean nameModified;

    public ColumnInfo(String columnId, String columnName, int width, TableColumn tableColumn) {
        this.columnId = columnId;
        this.columnName = columnName;
        this.width = width;
        this.tableColumn = tableColumn;
    }

    public TableColumn getTableColumn() {
        return tableColumn;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    public void setNameModified(boolean nameModified) {
        this.nameModified = nameModified;
    }

    @Override
    public String toString() {
        return columnId + "/" + columnName + " width " + width + (visiable ? "" : " hidden") + (editable ? " editable" : "")
                + (nameModified ? " renamed" : "");
    }
}
