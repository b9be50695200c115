/*
 * Supplies a DataQueryPanelForFailure as the editor component for a table cell, so clicks reach
 * the panel's button. One panel is built in the constructor and reused for every edit, and the
 * check box only satisfies the DefaultCellEditor constructor.
 */
package com.huawei.pms.dq.view.table;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public class DataQueryButtonEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1511166411670643789L;
	
	protected JButton m_button;
  
  protected DataQueryPanelForFailure panel;

  public DataQueryButtonEditor(JCheckBox checkBox, DataQueryTablePanel l_panel)
  {
      super( checkBox );

      panel = new DataQueryPanelForFailure(l_panel);
  }

 
  @Override
  public Component getTableCellEditorComponent( JTable table, Object value, boolean  isSelected, int row, int column )
  { 
	  panel.setBackground(table.getBackground());
	  panel.setName(PerfResourceMgr.getInstance().getResString("PMS_JBUTTONEDITOR_panel"));
	 // Colors mirror DataQueryButtonRenderer: a selected cell gets white text on (75, 110, 145),
	 // while unselected even rows take the table background and odd rows white.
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
	  
	  return panel;
  }
	
}
