/*
 * Renders cells whose values are themselves Swing components: a JRadioButton value is checked to
 * match the row's selection, any other component is returned unchanged, and a null value renders
 * nothing.
 */
package com.huawei.pms.realtimeperformance.view.query;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class RadioButtonRenderer implements TableCellRenderer 
{
	public Component getTableCellRendererComponent(JTable table, 
				Object oValue,
			boolean isSelected, 
			boolean hasFocus,
			int iRow, 
			int iColumn)
	{
		if (oValue == null)
			return null;
		
		if(oValue instanceof JRadioButton)
			((JRadioButton)oValue).setSelected(isSelected);
		
		return (Component) oValue;
	}

}
