/*
 * Edits a trend indicator value cell with a number field that keeps two decimals and is bounded to
 * 0.01 through 100.0. Each call to getTableCellEditorComponent builds a new field seeded with the
 * cell's string. getCellEditorValue and setFocus both act on the field built most recently.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.monitortemplate.view.trend.TrendIndicatorTableModel;
import com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public strictfp class TrendIndicatorValueEditor extends AbstractCellEditor implements TableCellEditor {

	
	private static final long serialVersionUID = -5642072752730829571L;
	private BoundedDoubleNumberTextField m_PerfNumberTextField;
	private JTable m_oTable;
	
	
	public TrendIndicatorValueEditor(JTable oTable, TrendIndicatorTableModel oTableModel) {
		m_oTable = oTable;
		
	}


	@Override
	public Object getCellEditorValue() {
		// No field exists before the first edit begins, so an empty string is returned.
		if (m_PerfNumberTextField == null) {
			return "";
		}
		return m_PerfNumberTextField.getText();
	}


	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		
		table.setEditingColumn(col);
		table.setEditingRow(row);
		table.changeSelection(row, col, false, false);
		table.scrollRectToVisible(table.getCellRect(row, col, true));
		// The cell value is cast to String, so this column must hold strings or null; null leaves
		// the new field empty.
		String val = (String) table.getValueAt(row, col);
		// A single range row from 0.01 to 100.0, the same bounds the value column's renderer shows
		// in its tooltip.
		double range[][] = {{0.01, 100.0}};
        m_PerfNumberTextField = new BoundedDoubleNumberTextField(range);
        m_PerfNumberTextField.setPrecision(2);
   
        if (null != val) {
        	m_PerfNumberTextField.setText(val);
        }
        
         // This call uses the table given to the constructor, while the calls above use the table
         // passed in as a parameter.
         m_oTable.changeSelection(row, col, false, false);
        return m_PerfNumberTextField;
	}

	public void setFocus() {
        if(m_PerfNumberTextField == null)
        {
            return;
        }    
        /*
         * For receiving focus on textfield
         */         
        m_PerfNumberTextField.setFocusable(true);
        m_PerfNumberTextField.requestFocus();
        m_PerfNumberTextField.grabFocus();
    }
}
