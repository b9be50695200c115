/*
 * Stand-in for the host class com.huawei.u2000.component.table.customize.CustomizeListener (client framework, not available here): a table-header listener whose popup menu shows or hides columns.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.table.customize;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class CustomizeListener extends MouseAdapter {
    protected JTable table;

    private final List<TableColumn> allColumns = new ArrayList<TableColumn>();

    public CustomizeListener(JTable table, String filePath) {
        this.table = table;
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            allColumns.add(table.getColumnModel().getColumn(i));
        }
    }

    /** Adds a check item per column that shows or hides it; one column always stays. */
    public void initMenu(JPopupMenu menu) {
        for (final TableColumn column : allColumns) {
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(String.valueOf(column.getHeaderValue()), shown(column));
            item.addActionListener(e -> {
                if (item.isSelected()) {
                    table.getColumnModel().addColumn(column);
                } else if (table.getColumnModel().getColumnCount() > 1) {
                    table.getColumnModel().removeColumn(column);
                }
            });
            menu.add(item);
        }
    }

    private boolean shown(TableColumn column) {
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            if (table.getColumnModel().getColumn(i) == column) {
                return true;
            }
        }
        return false;
    }

    /** The width that shows the header and every cell of the column in full. */
    public int getPerferredWidthForColumn(javax.swing.table.TableColumn column) {
        int col = table.convertColumnIndexToView(column.getModelIndex());
        java.awt.Component h = table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table,
                column.getHeaderValue(), false, false, -1, Math.max(col, 0));
        int width = h.getPreferredSize().width;
        for (int r = 0; r < table.getRowCount() && col >= 0; r++) {
            java.awt.Component c = table.prepareRenderer(table.getCellRenderer(r, col), r, col);
            width = Math.max(width, c.getPreferredSize().width);
        }
        return width + table.getIntercellSpacing().width + 4;
    }

    /** Where the menu opens so that it stays on the screen. */
    public Point getPopupMenuShowupPosition(JTableHeader header, JPopupMenu menu, int x, int y) {
        int screenHeight = header.getGraphicsConfiguration().getBounds().height;
        int top = header.getLocationOnScreen().y + y;
        int h = menu.getPreferredSize().height;
        return new Point(x, top + h > screenHeight ? y - h : y);
    }
}
