/*
 * Renders a table cell as one reused label that shows the value's text and is enabled or greyed
 * out by the editable flag of the table's model. Only DataTemplateTableModel and
 * TCATemplateTableModel are checked; for any other model the label keeps whatever enabled state
 * the previous cell left on it.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TemplateNameGranularityRenderer extends JLabel implements TableCellRenderer
{
	
	private static final long serialVersionUID = 5834435525745372383L;


	public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected,
			boolean hasFocus, int row, int column) 
	{
		setText(val.toString());
		
		if(table.getModel() instanceof DataTemplateTableModel)
		{
			DataTemplateTableModel oDataTemplateTableModel = (DataTemplateTableModel)table.getModel();
			
			if (!oDataTemplateTableModel.isEditable())
	        {
				setEnabled(false);
	        }
		    else if (oDataTemplateTableModel.isEditable())
		    {
		    	setEnabled(true);
		    }
	   }
			

		if(table.getModel() instanceof TCATemplateTableModel)
		{
			TCATemplateTableModel oTCATemplateTableModel = (TCATemplateTableModel)table.getModel();
			
			if (!oTCATemplateTableModel.isEditable())
	        {
				setEnabled(false);
	        }
		    else if (oTCATemplateTableModel.isEditable())
		    {
		    	setEnabled(true);
		    }
	   }
		
			
		
		return this;
	}

}
