package com.huawei.pms.common.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * A Class is used to change renderer of Table cells.
 */

public class PerfTableModelRenderer implements TableCellRenderer
{
    /*
     * Flag to enable and disable color
     */
    private boolean enabled = true;
    
    public PerfTableModelRenderer(boolean enable)
    {
        enabled = enable;
    }
    
    public PerfTableModelRenderer()
    {
        enabled = false;
    }
    /**
     * This method changes the default foreground, background values of the table cells 
     */
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object val, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        // A fresh label is built for every cell, so no state carries over between cells. It must
        // be opaque, or the backgrounds set below are never painted.
        JLabel oLabel = new JLabel();
        //Setting the opaque property to true
        oLabel.setOpaque(true);
        if (isSelected)
        {
        	//Using the table selection color when selecting a row
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);
            oLabel.setEnabled(true);
        }
        else
        {
            oLabel.setEnabled(enabled);
            oLabel.setForeground(table.getForeground());
            // Unselected rows alternate: even rows (0, 2, ...) take the table background and odd
            // rows are white.
            if(row%2==0)
			{
            	//Setting the cell color as table color
				oLabel.setBackground(table.getBackground());
			}
			else
			{
				//Setting the cell color to white for odd rows
				oLabel.setBackground(Color.white);
			}
        }
        if (hasFocus)
        {
        	//Setting the border of the table as highlighted
            oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
        else
        {
            oLabel.setBorder(null);
        }
        // A null value leaves the text empty, so the tooltip set next is empty too.
        if(null != val)
        {
            oLabel.setText(val.toString());
        }
        oLabel.setToolTipText(oLabel.getText());
        return oLabel;

    }

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	
	 
}
