package com.huawei.pms.colorconfiguration.view;

import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Paints the cell as a plain panel filled with the row model's selected color. Selection and focus
 * are ignored.
 */
public class KPIColorRenderer implements TableCellRenderer
{

    /**
    * This method is overridden to provide the panel with specified colors.
    * @param table   JTable.
    * @param value   Object.
    * @param isSelected  boolean.
    */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        //Create a new Panel
        JPanel label = new JPanel();
        
        // Any other value, including null, leaves the panel's default background.
        if( value instanceof ColorConfigurationRowModel )
        {
            label.setBackground( ( (ColorConfigurationRowModel)value ).getSelectedColor() );
        }
        return label;
    }

}
