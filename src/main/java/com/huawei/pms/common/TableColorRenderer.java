package com.huawei.pms.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Color cell of a legend table as a swatch of that colour, optionally framed in the
 * table's background (or selection) colour.
 */
public class TableColorRenderer extends JLabel implements TableCellRenderer {
    private static final long serialVersionUID = 7813520861497591826L;

    private final boolean isBordered;

    public TableColorRenderer(boolean isBordered) {
        this.isBordered = isBordered;
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setBackground(value instanceof Color ? (Color) value : table.getBackground());
        if (isBordered) {
            Color frame = isSelected ? table.getSelectionBackground() : table.getBackground();
            Border border = BorderFactory.createMatteBorder(2, 5, 2, 5, frame);
            setBorder(border);
        }
        return this;
    }
}
