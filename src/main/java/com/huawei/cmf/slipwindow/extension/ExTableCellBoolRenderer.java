package com.huawei.cmf.slipwindow.extension;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a boolean cell of a paged table as a centred check box; a cell is checked when its value
 * is true or the text "true".
 */
public class ExTableCellBoolRenderer extends JCheckBox implements TableCellRenderer {
    private static final long serialVersionUID = -4436361282707961290L;

    public ExTableCellBoolRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        setSelected(null != value && Boolean.parseBoolean(value.toString()));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return this;
    }
}
