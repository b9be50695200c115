/*
 * Backs a Swing table whose column names set the structure and whose inner lists are rows of cell
 * texts; each setter fires the matching table event, so attached views refresh after a swap.
 */
package com.huawei.pmsutility.group.model.performance;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The table of a group performance result: the column names and one row of texts per
 * collection time.
 */
public class GroupPerfTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 4571029433625407112L;

    private List<String> columns = new ArrayList<String>();

    private List<List<String>> tableData = new ArrayList<List<String>>();

    public List<String> getColumns() {
        return columns;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
        // A structure event makes the view rebuild its columns, since both the count and the names
        // may differ.
        fireTableStructureChanged();
    }

    public List<List<String>> getTableData() {
        return tableData;
    }

    public void setTableData(List<List<String>> tableData) {
        this.tableData = tableData;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return tableData.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        List<String> row = tableData.get(rowIndex);
        // A row shorter than the column list returns null for the cells past its end instead of
        // throwing; for example, 2 texts under 3 columns leave column 2 empty.
        return columnIndex < row.size() ? row.get(columnIndex) : null;
    }
}
