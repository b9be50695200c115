/*
 * Draws the alarm cells of the trend indicator table as either this combo box or a blank label,
 * depending on the row's monitor flag. Column 5 reads its flag from model column 4 and column 8
 * from model column 7; any other column leaves the flag false and gets the label. When the flag is
 * set, the combo box shows the cell value. Both branches share one striping scheme: selected rows
 * use the table's selection background with white text, even rows the table background and odd
 * rows white.
 */
package com.huawei.pms.templatemanagement.view.trend;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
* Renders a <code>JComboBox</code> in a table cell.
*/
class TrendComboBoxRenderer extends JComboBox<String> implements TableCellRenderer

{
    private static final long serialVersionUID = -8875783462166824026L;

    /**
     * Constructor TrendComboBoxRenderer
     * 
     * @param items items
     */
    public TrendComboBoxRenderer(String[] items)
    {

        super(items);

    }
    /**
     * Constructor TrendComboBoxRenderer
     * 
     * @param items items
     */
    public TrendComboBoxRenderer(Vector<String> items)
    {

        super(items);

    }

    /**
     * Called when the JComboBox is put into rendering state.
     * When the monitor check box of the row is not set, a plain label is rendered instead.
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return the rendering component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {

        // Pending edits in the two monitor check box columns are stopped first, so the flag read
        // below reflects a click that is still inside its editor; both columns must have a cell
        // editor set.
        table.getColumnModel().getColumn(4).getCellEditor().stopCellEditing();
        table.getColumnModel().getColumn(7).getCellEditor().stopCellEditing();

        // The cast requires the table to be backed by a TrendIndicatorTableModel.
        TrendIndicatorTableModel oModel = (TrendIndicatorTableModel)table.getModel();
        boolean bVal = false;

        if(5 == column)
        {
            // The model value is unboxed, so this monitor column must hold a non-null Boolean.
            bVal = (Boolean)oModel.getValueAt(row, 4);
        }
        else if(8 == column)
        {
            bVal = (Boolean)oModel.getValueAt(row, 7);
        }

        if(bVal)
        {
            if (isSelected)
            {
                setBackground(table.getSelectionBackground());
                setForeground(Color.white);
            }
            else
            {
                setForeground(table.getForeground());
                // Row 0 takes the table background and row 1 is white, giving alternating stripes.
                if(row%2==0)
                {
                    setBackground(table.getBackground());
                }
                else
                {
                    setBackground(Color.white);
                }
            }

            // A null or empty value falls back to the first list entry, so an unset alarm still
            // shows a selection.
            if((value != null) && ("".equals(value) == false))
            {
                setSelectedItem(value);
            }
            else
            {
                setSelectedItem(getItemAt(0));
            }

            // The same combo box is returned for every such cell, which is why colours and the
            // selected item are reset on each call.
            return this;
        }
        else
        {
            // A new label with no text is built on each call, so an unmonitored alarm cell appears
            // empty.
            JLabel oLabel = new JLabel();
            oLabel.setOpaque(true);

            if (isSelected)
            {
                oLabel.setBackground(table.getSelectionBackground());
                oLabel.setForeground(Color.white);
            }
            else
            {
                oLabel.setForeground(table.getForeground());
                if(row%2==0)
                {
                    oLabel.setBackground(table.getBackground());
                }
                else
                {
                    oLabel.setBackground(Color.white);
                }
            }

            if (hasFocus)
            {
                // Only the label branch draws the focus border; the combo box branch ignores
                // hasFocus.
                oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            }
            else
            {
                oLabel.setBorder(null);
            }

            return oLabel;
        }

    }

}
