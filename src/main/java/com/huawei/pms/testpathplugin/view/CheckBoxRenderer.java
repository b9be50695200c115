package com.huawei.pms.testpathplugin.view;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders boolean table cells as check boxes.
 */

class CheckBoxRenderer implements TableCellRenderer
{
    /** 
     * Returns a check box that is selected when the cell value is true.
     */
    public Component getTableCellRendererComponent(
	    JTable oTable, Object oValue, boolean bIsSelected, boolean bIsFocused,
	    int iRow, int iCol)
    {
	// The value must be a non-null Boolean; any other value fails this cast. The row's selection
	// and focus are not shown.
	boolean bMarked = ((Boolean) oValue).booleanValue();

	// A new check box is built on every call, so nothing set here carries over to other cells.
	JCheckBox oRendererComponent = new JCheckBox();
	if (bMarked)
	{
	    oRendererComponent.setSelected(true);
	}
	return oRendererComponent;        
    }
}
