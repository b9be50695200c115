package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a legend cell as text, with the whole text as tool tip for cells too narrow to show it.
 */
public class TooltipRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = -6437254460108232145L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setToolTipText(null == value ? null : value.toString());
        setHorizontalAlignment(JLabel.LEADING);
        return this;
    }
}
