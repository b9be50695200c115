package com.huawei.pms.monitorconfiguration.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 
 * <code>MonitorTableCellRender</code> Custom Table cell render implementation
 *
 */

public class MonitorTableCellRender extends DefaultTableCellRenderer {

    private static final long serialVersionUID = -919657995325339778L;

    /**
     * Returns the renderer component for the cell
     * 
     * @param table - Instance of the JTable
     * @param value - Value of the Cell
     * @param isSelected - Has the row selected
     * @param hasFocus - Is the cell focused
     * @param row - Row Index
     * @param column - Column Index
     * @return Returns the renderer component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {
        // The same renderer component is reused for every cell. Alignment, colors, border and text
        // are therefore set on every call, so nothing carries over from the previous cell.
        setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
        setHorizontalTextPosition(JLabel.LEFT);

        if (isSelected) {
            setForeground(Color.white);
            setBackground(new Color(75, 110, 145));
        } else {
            setForeground(Color.black);
            // Unselected rows alternate. Even rows use the table background and odd rows are
            // white; for example rows 0 and 2 take the table color and row 1 is white.
            if (row%2 == 0) {
                setBackground(table.getBackground());
            } else {
                setBackground(Color.white);
            }
         
        }
        
        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder")); //NO I18N
        } else {
            setBorder(noFocusBorder);
        }

        // A null value clears the text and tooltip so the previous cell's text does not remain.
        if (null != value) {
            setText(value.toString());
            setToolTipText(value.toString());
        } else {
            setText(null);
            setToolTipText(null);
        }

        return this;
    }

}
