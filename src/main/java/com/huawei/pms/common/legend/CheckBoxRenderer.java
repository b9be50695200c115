/*
 * Renders one shared check box for Boolean cells on even rows only; odd rows and null values
 * render nothing. The same JCheckBox is reused for every cell, so each call resets its selection
 * and colours from the table's selection and focus state.
 */
package com.huawei.pms.common.legend;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxRenderer implements TableCellRenderer
{
    
    private JCheckBox btn = new JCheckBox();   
 
    @Override
	public java.awt.Component getTableCellRendererComponent(
            javax.swing.JTable table, Object oValue, boolean bIsSelected,
            boolean bHasFocus, int row, int column)
    {
        if(null == oValue)
        {
            return null;
        }
        // only even rows show a check box
        if(row != 0 && row%2 != 0)
        {
        	return null;
        }
        if (oValue instanceof Boolean)
        {
            if ((Boolean)oValue)
            {
                btn.setSelected(true);
            }
            else
            {
                btn.setSelected(false);
            }
            if (bIsSelected)
            {
                btn.setForeground(Color.BLACK);
                btn.setBackground(table.getSelectionBackground());
            } 
            else
            {
                btn.setForeground(table.getForeground());
                btn.setBackground(table.getBackground());
            }
            // Focus overrides the unselected colours, so a focused cell looks selected.
            if (bHasFocus)
            {
                btn.setForeground(Color.BLACK);
                btn.setBackground(table.getSelectionBackground());
            }
        }
        // A non-Boolean value gets the box unchanged from the last Boolean cell it drew.
        return btn;
    }
}
