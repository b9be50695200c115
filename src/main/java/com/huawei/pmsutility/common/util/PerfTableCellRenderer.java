package com.huawei.pmsutility.common.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**  This class acts as a custom cell renderer. Used to display some alternate rows
 *  in alternate colour. It implements the TableCellRenderer interface. 
 **/
 
 public class PerfTableCellRenderer extends JLabel implements TableCellRenderer
 {
    private static final long serialVersionUID = -4232079073118127156L;
    private Color backGroundColor;
 	
	public PerfTableCellRenderer(){
		super();
		// Selection background, RGB 75,110,145, drawn with white text.
		backGroundColor = new Color(75,110,145); 		
	}
 
	/**
	* Returns the label containing the object appropriately formated
	*/
 	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    	
		//Set opaque to true
		this.setOpaque(true);
		//Set alignemnt 
		this.setHorizontalAlignment(SwingConstants.LEFT);
		//Set text
		if (null != value) {
			this.setText(value.toString());
		} else {
			this.setText("");
		}
		//Set alignment again
		this.setHorizontalAlignment(SwingConstants.LEFT);
		this.setHorizontalTextPosition(SwingConstants.LEFT);
		//Set the selected followed by the row based color selection
		if (isSelected)
		{
			this.setForeground(Color.white);
			this.setBackground(backGroundColor);
		} 
		else
		{
			this.setForeground(Color.black);
			// Rows 0, 2, 4 and so on take the table background and odd rows are white, so stripes
			// show only when the table background is not white.
			if (row % 2 == 0) {
				this.setBackground(table.getBackground());
			} else {
				this.setBackground(Color.white);
            }
        }
        
        // The same label is returned for every cell, so colours and alignment must be set again on
        // each call.
        return this;
    }
}
