/*
 * Paints table header cells with a sort arrow taken from the sorted column and direction that
 * JSortTreeTable reports, rereading them on every call. For any other table the index is -1, so
 * every column gets NONSORTED.
 */
package com.huawei.pmsutility.common.components.treetable.view;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class SortHeaderRenderer extends DefaultTableCellRenderer {
    /**
     * Shared icon instances, used by every renderer.
     */
    public static final Icon NONSORTED = new SortArrowIcon(0);

    public static final Icon ASCENDING = new SortArrowIcon(2);

    public static final Icon DECENDING = new SortArrowIcon(1);

	private static final long serialVersionUID = 3134404995577159148L;

    public SortHeaderRenderer() {
        // Puts the header text to the left of the arrow icon.
        setHorizontalTextPosition(LEFT);
        setHorizontalAlignment(JLabel.CENTER);
    }

    /**
     * Example: sorted index 2, descending; model column 2 gets DECENDING and every other column
     * gets NONSORTED.
     */
    private Icon getIcon(int modelIndex, boolean ascending, int index) {
        Icon icon = ascending ? ASCENDING : DECENDING;
        return modelIndex == index ? icon : NONSORTED;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row,
            int col) {
        // Converts the view column to a model index so it can be compared with the model index
        // that JSortTreeTable stores.
        int modelIndex = table.getColumnModel().getColumn(col).getModelIndex();

        int index = getIndex(table);
        boolean ascending = getAscending(table);

        // The same component is returned for every cell, so colours, font, icon, text and border
        // are reset on each call.
        JTableHeader header = table.getTableHeader();
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());

        Icon icon = getIcon(modelIndex, ascending, index);
        setIcon(icon);

        // A null header value shows as empty text.
        if (null == value) {
            setText("");
        } else {
            setText(value.toString());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
    }

    private int getIndex(JTable table) {
        if (table instanceof JSortTreeTable) {
            JSortTreeTable sortTable = (JSortTreeTable) table;

            return sortTable.getSortedColumnIndex();
        }
        return -1;
    }

    private boolean getAscending(JTable table) {
        if (table instanceof JSortTreeTable) {
            JSortTreeTable sortTable = (JSortTreeTable) table;

            return sortTable.isSortedColumnAscending();
        }
        return true;
    }
}
