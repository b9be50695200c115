/*
 * Draws a cell by restyling and returning the DataQueryPanelForFailure stored as the cell value,
 * so each row shows its own panel; any other value yields null. The returned panel, not this
 * button, is what the table paints.
 */
package com.huawei.pms.dq.view.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class DataQueryButtonRenderer extends JButton implements TableCellRenderer {

	private static final long serialVersionUID = -8823184530176079720L;
	protected DataQueryPanelForFailure panel;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		
		if (value instanceof DataQueryPanelForFailure)
		{
		panel = (DataQueryPanelForFailure)value;
		
		panel.setBackground(table.getBackground());
		 if( isSelected )
		 {
			 panel.setForeground(Color.white);
			 panel.setBackground(new Color(75, 110, 145));
		 }
		 else
		 {
			 panel.setForeground(Color.black);		 
			 if (row%2==0)
			 {
				 panel.setBackground(table.getBackground());  
			 }
			 else
			 {
				 panel.setBackground(Color.white);
			 }
		 }
		 
		  // Focus overrides the selection and stripe colors set above, adds the look-and-feel
		  // focus border and asks the panel's button for keyboard focus; unfocused cells lose the
		  // border.
		  if( hasFocus ) {
			  panel.setForeground( Color.white );			  
			  panel.setBackground( new Color(75, 110, 145) );
			   panel.setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
			   panel.getFailureReasonButton().requestFocusInWindow();
			   
          }
          else {
              panel.setBorder(null);
          }
		  
		  return panel;
		}
		else
		{
			return null;
		}
	}
}
