/*
 * Renders the high and low alarm-level cells of the trend indicator table as a combo box, but only
 * when the row's matching monitor check box is ticked; otherwise it draws a blank cell in the
 * table colours. Columns 5 and 8 read their check box from columns 4 and 7.
 */
package com.huawei.pms.monitortemplate.view.trend;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class TrendComboBoxRenderer extends JComboBox<String> implements TableCellRenderer
{
    private static final long serialVersionUID = 5644482512488759622L;

    /**
     * Construtor
     *
     * @param items
     */
    public TrendComboBoxRenderer(String[] items)
    {
        super(items);
    }

    /**
     * Constructor
     *
     * @param items
     */
    public TrendComboBoxRenderer(Vector<String> items)
    {
        super(items);
    }

    /**
     * Before each render it stops any edit in progress on both check box columns, so a change the
     * user has just made is written to the model before this method reads it.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // columns 4 and 7 hold the high and low monitor check boxes
        table.getColumnModel().getColumn(4).getCellEditor().stopCellEditing();
        table.getColumnModel().getColumn(7).getCellEditor().stopCellEditing();
        TrendIndicatorTableModel oModel = (TrendIndicatorTableModel) table.getModel();

        boolean bVal = false;
        // For any column other than 5 or 8, bVal stays false, so the renderer returns a blank
        // label.
        if (5 == column)
        {
            bVal = ((Boolean) oModel.getValueAt(row, 4));
        }
        else if (8 == column)
        {
            bVal = ((Boolean) oModel.getValueAt(row, 7));
        }
        if (!bVal)
        {
            // A new opaque label is created on every call, so the cell background is painted in
            // the selection or table colour and no combo is shown for an unticked row.
            JLabel oLabel = new JLabel();
            oLabel.setOpaque(true);
            if (isSelected)
            {
                oLabel.setBackground(table.getSelectionBackground());
                oLabel.setForeground(table.getSelectionForeground());
            }
            else
            {
                oLabel.setForeground(table.getForeground());
                oLabel.setBackground(table.getBackground());
            }
            return oLabel;
        }

        if (isSelected)
        {
            setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        }
        else
        {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }

        // Select the current value
        if ((value != null) && (!"".equals(value)))
        {
            // A null or empty cell value falls back to the first item, so an enabled alarm cell
            // never appears without a selection.
            setSelectedItem(value);
        }
        else
        {
            setSelectedItem(getItemAt(0));
        }
        return this;
    }

}
