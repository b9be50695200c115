package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.monitortemplate.view.trend.TrendIndicatorTableModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
* This is the cell renderer for the value column of the trend indicator table.
* The cell value is shown only if the row is checked in the first column.
* getTooltipText returns the valid value range for the column.
* @see javax.swing.JTable
* 
*/

public class TrendIndicatorValueRenderer implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object val,
            boolean isSelected, boolean isFocus, int row, int column) {
		// A new opaque label per cell, so the background colours set below are painted.
		JLabel oLabel = new JLabel();
		oLabel.setOpaque(true);
		if(isSelected)
		{
			oLabel.setBackground(table.getSelectionBackground());
			// Selected cells always use white text, whatever the table's selection foreground is.
			oLabel.setForeground(Color.white);
		}
		else
		{
			oLabel.setForeground(table.getForeground());
			oLabel.setBackground(table.getBackground());
		}
		
		TrendIndicatorTableModel oModel = (TrendIndicatorTableModel)table.getModel();
		boolean bVal= false;
		// Column 0 must hold a non-null Boolean; unchecked rows render an empty cell but keep the
		// row colours.
		bVal = (Boolean) oModel.getValueAt(row, 0);		
		
		if(bVal)
		{
			if (null != val) {
				oLabel.setText(val.toString());
			}
		}
		return oLabel;
		
	}

	/*
	 * Returns the valid range text of the value column.
	 */
	 public String getTooltipText(JTable table, int row, int col) {
		 String l_tooltip = "";
		 // The bounds 0.01 and 100.00 are written out here and must be kept in step with the
		 // editor's range.
		 l_tooltip = PerfResourceMgr.getInstance().getResString("Valid_Range")+" "+PerfResourceMgr.getInstance().getResString("RIGHTCLOSED") 
		 			+ "0.01" +", " +"100.00"
		 			+ PerfResourceMgr.getInstance().getResString("LEFTCLOSING");
		 return l_tooltip;
	 }
}
