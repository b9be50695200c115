package com.huawei.pms.modifytcavalue.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the resource name column of the threshold change table, with the whole name as tool tip
 * and the rows coloured as in the threshold value columns.
 */
public class PerfTCAChangeResNameTableRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = -1096627035712316437L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(Color.white);
        } else {
            setForeground(table.getForeground());
            setBackground(0 == row % 2 ? table.getBackground() : Color.white);
        }
        setToolTipText(null == value ? null : value.toString());
        return this;
    }
}
