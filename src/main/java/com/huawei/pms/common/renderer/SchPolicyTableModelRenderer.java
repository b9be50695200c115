/*
 * Renders each cell as a new opaque label that shows the value's text and repeats it as a tooltip.
 * Selected cells get the table's selection background with white text; other cells get the table's
 * own colours.
 */
package com.huawei.pms.common.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * Renders table cells as labels showing the value text.<br>
 */


public class SchPolicyTableModelRenderer implements TableCellRenderer
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor method..
     */
    
    public SchPolicyTableModelRenderer()
   {
       super();
   }
   
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object val, final boolean isSelected, final boolean isFocus, final int row, final int column)
    {
        // A new label is made on each call, so no colour or text carries over from one cell to the
        // next.
        final JLabel oLabel = new JLabel();
        oLabel.setOpaque(true);
        if(isSelected)
        {
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);
        }
        
        else
        {
           
            oLabel.setForeground(table.getForeground());
            oLabel.setBackground(table.getBackground());
           
           
        }
     
        final boolean bEnabled = true;
        oLabel.setEnabled(bEnabled);
        
        // A null value leaves the label without text, and the tooltip set below copies whatever
        // text the label holds.
        if (null != val)
        {
            oLabel.setText(val.toString());
        }
        oLabel.setToolTipText(oLabel.getText());
        return oLabel;
    }
  
}
