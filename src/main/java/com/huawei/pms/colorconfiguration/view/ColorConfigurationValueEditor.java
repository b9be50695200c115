/*
 * Supplies a table cell editor that builds a new PerfNumberTextField, with bounds 0 and 99 and a
 * length of two, each time editing starts. It then selects the cell, scrolls to it and parses the
 * field's text back into an Integer when the table asks for the value.
 */
package com.huawei.pms.colorconfiguration.view;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ColorConfigurationValueEditor extends AbstractCellEditor implements TableCellEditor
{

    /**
     * Serial version UID for this class
     */
    private static final long serialVersionUID = -5092839438564883664L;
    
    /**
     * Replaced on every edit start, so getCellEditorValue reads the field built last; it stays
     * null until editing first starts.
     */
    private PerfNumberTextField perfNumberTextField;
    
    /**
     * Max length for the Color Value EditBox(i.e.JTextField)
     */
    private int iMaxLength = 2;
    
    /**
     * Returns a number-only text field for editing the color value
     */
    @Override
    public Component getTableCellEditorComponent(JTable oTable, Object value,
        boolean isSelected, int row, int col)
    {
        // Marks this cell as the editing cell and selects it alone (no toggle, no extend) before
        // scrolling it into view.
        oTable.setEditingColumn( col );
        oTable.setEditingRow( row );
        oTable.changeSelection(row, col, false, false);
        oTable.scrollRectToVisible(oTable.getCellRect(row, col, true));
        
        // A fresh field per edit keeps text from a previous cell from carrying over.
        perfNumberTextField = new PerfNumberTextField( 0, 99, iMaxLength );
        
        String val = null;

        // A null cell value leaves the new field empty.
        if (null != value)
		{
            val = value.toString();
		}
        
        if (null != val)
		{
        	perfNumberTextField.setText( val );
		}
        
        return perfNumberTextField;
    }

    /**
     * Returns the Editor Value
     */
    @Override
    public Object getCellEditorValue()
    {
    	if(perfNumberTextField == null)
    	{
    		DebugTracer.trace("perfNumberTextField is null");
    		// No field exists before any edit, so 0 is returned.
    		return 0;
    	}
    	
    	String strValue = perfNumberTextField.getValueText();
    	
    	try
    	{
    		return Integer.parseInt(strValue);
    	}
    	catch(NumberFormatException ex)
    	{
    		// Empty or non-numeric text, such as "" or "a", yields null rather than throwing.
    		return null;
    	}
    }
}
