package com.huawei.pms.colorconfiguration.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This Class is used as a custom renderer for the <code>ColorConfigurationTable</code>. Using this Renderer
 * we add different colors for each row of Color Table
 */
public class ColorConfigurationValueRenderer implements TableCellRenderer
{
    /**
     * @param table - It is used to get the default renderer
     * @param val - the value of the cell to be returned
     * @param isSelected - true if the cell is to be rendered with the selection highlighted;
     *                                otherwise false
     * @param isFocus - if true, render cell appropriately. For example, put a special border on the cell,
     *                               If the cell can be edited
     * @param row - the row index of the cell being drawn. When drawing the header, the value of
     *                              rowIndex is -1
     * @param column - the column index of the cell being drawn
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected,
            boolean isFocus, int row, int column)
    {
        // A new label is made for every cell, so colors and tooltips never carry over from a cell
        // painted earlier.
        JLabel oLabel = new JLabel();
        oLabel.setOpaque(true);
        
        if (isSelected)
        {
            oLabel.setBackground(table.getSelectionBackground());
            // Selected cells always get white text, whatever the column.
            oLabel.setForeground(Color.white);
        }
        else
        {
            // Unselected cells in column 1 are grey; every other column uses the table's
            // foreground.
            if( column == 1 )
            {
                oLabel.setForeground(Color.gray);
            }
            else
            {
                oLabel.setForeground(table.getForeground());
            }
            oLabel.setBackground(table.getBackground());
        }
        
        String min = "";
        String max = "";
        
        // Only column 2 gets a range tooltip: "1-98" for row 0 and "2-99" for row 1. Row 2 gets
        // none. Any other row would get "-", since min and max stay empty.
        if( column == 2 && row != 2 )
        {
            if( 0 == row )
            {
                min = "1";
                max = "98";
            }
            else if( 1 == row )
            {
                min = "2";
                max = "99";
            } 
            oLabel.setToolTipText(min + '-' + max );
        }
        // A null cell value leaves the label text empty.
        if (null != val)
		{
            oLabel.setText(val.toString());
		}
        
        return oLabel;
    }
    
}
