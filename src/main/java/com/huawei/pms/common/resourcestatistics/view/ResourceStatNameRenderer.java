/*
 * Renders the resource-name cell of the statistics table, using a new opaque label for each call.
 * Selected rows get the table's selection background with white text. Unselected rows alternate
 * between the table background on even rows and white on odd rows. A StatisticsData value shows
 * its name as text and its full path as the tooltip; any other value gives a blank label.
 */
package com.huawei.pms.common.resourcestatistics.view;

import com.huawei.pms.common.resourcestatistics.model.StatisticsData;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Functions : Custome TableCell Renderer for ResouceStatictsTable.
 * 
 */
public class ResourceStatNameRenderer implements TableCellRenderer
{
    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax
     * .swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object val,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel oLabel = new JLabel();
        // Without opaque set, the label would not paint the background colours chosen below.
        oLabel.setOpaque(true);
        
        if (isSelected)
        {
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);
        }
        else
        {
            oLabel.setForeground(table.getForeground());
            if (row % 2 == 0)
            {
                oLabel.setBackground(table.getBackground());
            }
            else
            {
                oLabel.setBackground(Color.white);
            }
        }
        boolean bEnabled = true;
        if (val instanceof StatisticsData)
        {
            oLabel.setText(val.toString());
            oLabel.setToolTipText(((StatisticsData) val).getToolTipfullPath());
        }
        oLabel.setEnabled(bEnabled);
        return oLabel;
    }
}
