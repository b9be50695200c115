/*
 * Stand-in for the host class com.huawei.u2000.component.table.customize.TableCustomizer (client framework, not available here): lets the user choose a table's columns; some columns may not be hidden.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.table.customize;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class TableCustomizer {
    private final JTable table;

    private final List<TableColumn> fixed = new ArrayList<TableColumn>();

    public TableCustomizer(JTable table, String filePath) {
        this.table = table;
        table.getColumnModel().addColumnModelListener(new javax.swing.event.TableColumnModelListener() {
            @Override
            public void columnRemoved(javax.swing.event.TableColumnModelEvent e) {
                for (TableColumn c : fixed) {
                    if (!present(c)) {
                        TableCustomizer.this.table.getColumnModel().addColumn(c);
                    }
                }
            }

            @Override
            public void columnAdded(javax.swing.event.TableColumnModelEvent e) {
            }

            @Override
            public void columnMoved(javax.swing.event.TableColumnModelEvent e) {
            }

            @Override
            public void columnMarginChanged(javax.swing.event.ChangeEvent e) {
            }

            @Override
            public void columnSelectionChanged(javax.swing.event.ListSelectionEvent e) {
            }
        });
    }

    public void setNotAllowCustomizedColumns(List<TableColumn> columns) {
        fixed.clear();
        fixed.addAll(columns);
    }

    private boolean present(TableColumn c) {
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            if (table.getColumnModel().getColumn(i) == c) {
                return true;
            }
        }
        return false;
    }
}
