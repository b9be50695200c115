/*
 * Table model for template rows, with fixed column indexes for the radio button, the template
 * detail, the granularity and the view button. The selection lives in the radio buttons of column
 * 0. Setting a selected button there clears all the others, selects that row and tells an optional
 * DataMonitorPanel. getSelectedRow, deleteTemplate and setLastRowSelected work on the same
 * buttons.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.monitorconfiguration.view.DataMonitorPanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Vector;

import javax.swing.JRadioButton;

@SuppressWarnings("serial")
public class DataTemplateTableModel extends SortableTableModel
{
	public static final int COL_SELECT = 0;

	public static final int COL_TEMPNAME = 1;

	public static final int COL_GRANULARITY = 2;
	
	public static final int COL_VIEW = 3;

	private static final long serialVersionUID = 1165720072751248591L;

	// Panel notified of the selected row
	private DataMonitorPanel m_oMonitorPanel = null;

	/**
	 * When false, isCellEditable blocks every cell; subclasses that override isCellEditable bypass
	 * this flag.
	 */
	private boolean m_isEditable = true;

	// Constructor
	/**
	 * @param columns
	 * @param rowCount
	 */
	public DataTemplateTableModel(String[] columns, int rowCount)
	{
		super(columns, rowCount);
	}

	// Setter method for the component
	public void addListener(DataMonitorPanel oPanel)
	{
		m_oMonitorPanel = oPanel;
	}

	@Override
	public boolean isCellEditable(int a_row, int a_column)
	{
		
		if (!m_isEditable)
		{
			return false;
		}
		if (a_column == COL_TEMPNAME)
		{
			return false;
		}
		return true;
	}

	@Override
	public void setValueAt(Object val, final int iRow, final int iCol)
	{
		super.setValueAt(val, iRow, iCol);

		if (iCol == COL_SELECT)
		{
			JRadioButton l_jButton1;
			JRadioButton l_radioButton = (JRadioButton) val;
			// Only a selected incoming button triggers the exclusive reselection; a deselected one
			// is just stored.
			if (l_radioButton.isSelected())
			{
				int iRowCount = getRowCount();
				// Deselect all other buttons
				for (int index = 0; index < iRowCount; index++)
				{
					l_jButton1 = (JRadioButton) getValueAt(index, 0);
					l_jButton1.setSelected(false);
				}

				// Then select the appropriate one
				JRadioButton l_button = (JRadioButton) getValueAt(iRow, 0);
				l_button.setSelected(true);
				if (null != m_oMonitorPanel)
				{
					m_oMonitorPanel.setSelectedRow(iRow);
				}
				// Fires an update for every row so all radio cells repaint with their new state.
				fireTableRowsUpdated(0, iRowCount - 1);
			}
		}
	}

	@Override
	public Object getValueAt(int iRow, int iCol)
	{
		return super.getValueAt(iRow, iCol);
	}

	public boolean isEditable()
	{
		return m_isEditable;
	}

	public void setIsEditable(boolean editable)
	{
		m_isEditable = editable;
	}

	public int deleteTemplate(CommonTemplateListDetail templateDetails)
	{
		Vector<?> v = getDataVector();
		int i = -1;
		Vector<?> data;
		CommonTemplateListDetail current = null;
		int k = 0;
		for (Object object : v)
		{
			data = (Vector<?>) object;
			// Column 1 must hold a CommonTemplateListDetail. Only the first row equal to the
			// argument is removed, and its index, or -1 when none matches, is returned.
			current = (CommonTemplateListDetail)data.get(1);
			if (current.equals(templateDetails)) {
				i = k;
				break;
			}
			k++;
		}
		if (i != -1)
		{
			removeRow(i);
		}
		return i;
	}
	public void setLastRowSelected(){
		int row  = getRowCount();
		if (row > 0) {
			selectRow(row-1);
		}
		
	}
	private void selectRow(int row) {
		JRadioButton readioButton = (JRadioButton) getValueAt(row, COL_SELECT);
		// Sets the button directly without firing a table event, so deselecting the other rows
		// depends on a ButtonGroup shared by the buttons.
		readioButton.setSelected(true);
	}
	/**
	 * Returns the last selected row, or -1 when no radio button is selected.
	 */
	public int getSelectedRow(){
		int row = -1;

		for (int i = 0; i < getRowCount(); i++)
		{
			JRadioButton l_radioButton = (JRadioButton) getValueAt(i, 0);
			if (l_radioButton.isSelected())
			{
				row = i;
			}
		}
		return row;
	}

}
