/*
 * strictfp cell editor for trend indicator values. Each edit gets a new numeric text field bounded
 * to 0.01 to 100.00 with two decimals, seeded with the cell's current string. getCellEditorValue
 * returns that field's text, and setFocus moves keyboard focus into the most recently created
 * field.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.view.trend.TrendIndicatorTableModel;
import com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public strictfp class TrendIndicatorValueEditor extends AbstractCellEditor implements TableCellEditor
{

	private static final long serialVersionUID = 4601964557937783288L;
	/**
	 * Null until the first edit, then replaced by a new field on each call to
	 * getTableCellEditorComponent.
	 */
	private BoundedDoubleNumberTextField m_PerfNumberTextField;
	private JTable m_oTable;

	public TrendIndicatorValueEditor( final JTable oTable, final TrendIndicatorTableModel oTableModel )
	{
		m_oTable = oTable;
	}

	@Override
	public Object getCellEditorValue()
	{
		// Before any edit has started, the value is an empty string rather than null.
		if( m_PerfNumberTextField == null )
		{
			return "";
		}
		return m_PerfNumberTextField.getText();
	}

	@Override
	public Component getTableCellEditorComponent( final JTable oJTable, final Object value, final boolean isSelected,
	    final int row, final int col )
	{

		// Marks the cell as the one being edited, selects it alone, and scrolls it into view
		// before building the editor.
		oJTable.setEditingColumn( col );
		oJTable.setEditingRow( row );
		oJTable.changeSelection( row, col, false, false );
		oJTable.scrollRectToVisible( oJTable.getCellRect( row, col, true ) );

		// The cast requires the cell to hold a String or null; any other type throws
		// ClassCastException.
		final String val = (String)oJTable.getValueAt( row, col );
		// The range is a single {minimum, maximum} pair.
		final double[][] dRange =
		    {
			{ 0.01, 100.00 }
		};
		m_PerfNumberTextField = new BoundedDoubleNumberTextField( dRange );
		m_PerfNumberTextField.setPrecision( 2 );
		if( null != val )
		{
			m_PerfNumberTextField.setText( val );
		}
		// Select only the edited cell.
		m_oTable.changeSelection( row, col, false, false );
		return m_PerfNumberTextField;

	}

	public void setFocus()
	{
		if( m_PerfNumberTextField == null )
		{
			DebugTracer.trace( "m_PerfNumberTextField is null" );
			return;
		}
		// The field is made focusable before focus is requested, so it can receive the focus
		// requests.
		m_PerfNumberTextField.setFocusable( true );
		m_PerfNumberTextField.requestFocus();
		m_PerfNumberTextField.grabFocus();
	}
}
