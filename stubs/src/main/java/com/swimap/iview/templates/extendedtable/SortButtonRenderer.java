/*
 * Stand-in for the host class com.swimap.iview.templates.extendedtable.SortButtonRenderer (client framework, not available here): a column header that shows the sort state of its column.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.extendedtable;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class SortButtonRenderer extends JButton implements TableCellRenderer {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;

    public static final int DOWN = 1;

    public static final int UP = 2;

    private final Map<Integer, Integer> states = new HashMap<Integer, Integer>();

    private int selectedColumn = -1;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        int state = getState(table.convertColumnIndexToModel(column));
        String arrow = state == UP ? " \u25b2" : state == DOWN ? " \u25bc" : "";
        setText((value == null ? "" : value.toString()) + arrow);
        setFont(UIManager.getFont("TableHeader.font"));
        return this;
    }

    /** Toggles the sort state of the clicked column; every other column loses its state. */
    public void setSelectedColumn(int column) {
        int next = getState(column) == DOWN ? UP : DOWN;
        states.clear();
        states.put(column, next);
        selectedColumn = column;
    }

    public int getState(int column) {
        Integer state = states.get(column);
        return state == null ? NONE : state;
    }
}
