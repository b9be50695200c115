/*
 * Renders table cells as a combo box showing the cell value, reusing this one instance for every
 * cell painted.
 */
package com.huawei.pms.common.view;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class PerfComboBoxRenderer extends JComboBox<String> implements TableCellRenderer
{
    private static final long serialVersionUID = -1011095985958990384L;

    public PerfComboBoxRenderer(final String[] items)
    {
        super(items);
    }

    public PerfComboBoxRenderer(Vector<String> items)
    {
        super(items);
    }

    /**
     * Configures the combo box to render the cell value
     */
    public Component getTableCellRendererComponent(JTable table, Object oValue, boolean isSelected, boolean hasFocus,
            int row, int column)
    {
        boolean bEnabled = true;

        // Selected rows are always enabled and use the table's selection colours; other rows are
        // enabled only when the cell is editable.
        if (isSelected)
        {
            setEnabled(bEnabled);
            setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        }
        else
        {
            setEnabled(table.isCellEditable(row, column));
            setForeground(table.getForeground());

            // Unselected rows alternate colours: even rows take the table background, odd rows
            // white.
            if (row % 2 == 0)
            {
                super.setBackground(table.getBackground());
            }
            else
            {
                super.setBackground(java.awt.Color.white);
            }
        }

        // A focused cell overrides the colours set above with black on white.
        if (hasFocus)
        {
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
        }

        // Null or empty values show the first item; getItemAt(0) returns null when the list is
        // empty.
        if (null != oValue && !"".equals(oValue))
        {

            setSelectedItem(oValue);
        }
        else
        {
            setSelectedItem(getItemAt(0));
        }
        return this;
    }
}
