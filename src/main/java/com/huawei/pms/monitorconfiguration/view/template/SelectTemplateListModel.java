package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Table model for the template selection list. Each row holds a radio button,
 * the template details and the template granularity, and the model keeps
 * track of the selected row.
 */

public class SelectTemplateListModel extends SortableTableModel {
	private static final long serialVersionUID = -7131459335327076264L;
	/**
	 * Denotes the selected row.
	 */
	private int selectedRow = -1;
	/**
	 * Denotes the list of radio buttons
	 */
	private ButtonGroup bgroup = new ButtonGroup();
	/**
	 * boolean value to say the dialog is for modify or add template
	 */
	private boolean isModifyDlg = false;
	/**
	 * Denotes whether the templates in the list can be selected.
	 */
	private boolean isTemplateSelectEnable = true;

	/**
	 * Constructor
	 * 
	 * @param lColumnNames -
	 *            Column Names
	 */
	public SelectTemplateListModel(String[] lColumnNames) {
		super(lColumnNames, 0);
	}

	/**
	 * Constructor
	 * 
	 * @param lColumnNames -
	 *            Column Names
	 * @param isModifyDlg -
	 *            isModifyDlg
	 */
	public SelectTemplateListModel(String[] lColumnNames, boolean isModifyDlg) {
		super(lColumnNames, 0);
		this.isModifyDlg = isModifyDlg;
	}

	/**
	 * Adds the given template as a new row of the model.
	 * 
	 * @param templateDetails -
	 *            Template details
	 * @param select -
	 *            <tt>boolean</tt> value to represent whether the template is
	 *            selected
	 */
	public void addTemplate(CommonTemplateListDetail templateDetails, boolean select) {
		// The JRadioButton instance is created
		JRadioButton readioButton = new JRadioButton();
		readioButton.setSelected(select);
		// The created JRadioButton instance is added to the button group
		bgroup.add(readioButton);

		// Add a new row to the model at the last position
		Vector<Object> row = new Vector<Object>();
		// Adding the radio object first in the row
		row.add(readioButton);
		// Then the template details
		row.add(templateDetails);

		// Then the granularity of the template
		row.add(templateDetails.getGranularity());
		addRow(row);

		// getRowCount() - 1 is the index of the row just appended. For example, with three rows
		// already present it is 3.
		if (select) {
			// Get the selected row of the model
			selectedRow = getRowCount() - 1;
		}
	}

	/**
	 * Sets the value at the mentioned position
	 * 
	 * @param val -
	 *            An <tt>Object</tt>
	 * @param iRow -
	 *            index of row in the table
	 * @param iCol -
	 *            index of column in the table
	 */
	public void setValueAt(Object val, int iRow, int iCol) {
		// An out-of-range index is traced and swallowed, and the radio handling below still runs.
		try {
			super.setValueAt(val, iRow, iCol);
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugTracer.trace(1, this.getClass().getName(), "Exception Occured", e.getMessage());
		}
		// Column 0 holds the row's radio button. A non-JRadioButton value there fails the cast.
		if (iCol == 0) {
			// This case would occur when we try to select the other radio
			// button as compared to the radiobutton that was already selected.
			JRadioButton l_radioButton = (JRadioButton) val;
			if (l_radioButton.isSelected()) {
				// Buttons from addTemplate share one ButtonGroup, so selecting this one clears the
				// previously selected button.
				JRadioButton l_button = (JRadioButton) getValueAt(iRow, 0);
				// Radio button is selected
				l_button.setSelected(true);
				selectedRow = iRow;
				// In the modify dialog no table-changed event is fired here.
				if (!isModifyDlg) {
					// To Update the UI, Need to refresh the table
					fireTableDataChanged();
				}
			}
		}
	}

	/**
	 * Returns a <code>boolean</code> value indicating whether a cell is
	 * editable or not.
	 * 
	 * @param row
	 *            the <code>int</code> index of the row
	 * @param column
	 *            the <code>int</code> index of the column
	 * @return The <code>boolean</code> value indicating whether a cell is
	 *         editable or not.
	 */
	public boolean isCellEditable(int row, int column) {
		// Columns 1 and 2 are never editable. Column 0 and columns from 3 up follow
		// isTemplateSelectEnable.
		if (column > 0 && column < 3) {
			return false;
		}
		return isTemplateSelectEnable;
	}

	/**
	 * Returns the selected template.
	 * 
	 * @return The <code>CommonTemplateListDetail</code> instance of the
	 *         selected template.
	 */
	public CommonTemplateListDetail getSelectedTemplate() {
		// Once any row has been selected, getSelectedRow() rescans the buttons and may move
		// selectedRow before column 1 is read.
		if (-1 == selectedRow) {
			return null;
		}
		return (CommonTemplateListDetail) getValueAt(getSelectedRow(), 1);
	}

	/**
	 * Selects the row of the template with the given ID.
	 * 
	 * @param templateID -
	 *            the ID of the template to select.
	 */
	public void setSelectedTemplate(int templateID) {
		// Only the first row with a matching ID is selected. If none matches, nothing changes.
		for (int row = 0; row < getRowCount(); row++) {
			CommonTemplateListDetail eachtemp = (CommonTemplateListDetail) getValueAt(row, 1);
			if (eachtemp.getTemplateID() == templateID) {
				selectedRow = row;
				JRadioButton readioButton = (JRadioButton) getValueAt(row, 0);
				readioButton.setSelected(true);
				break;
			}
		}
	}

	/**
	 * This API gets the selected Templates details for view template
	 * 
	 * @return Returns the CommonTemplateListDetail
	 */
	public CommonTemplateListDetail getSelectedTemplateDetails() {
		CommonTemplateListDetail selectedTemplateDetails = null;
		int iRowCount = getRowCount();
		// Only the button state is read here, never the cached selectedRow. The result is null
		// when no button is selected.
		for (int index = 0; index < iRowCount; index++) {
			JRadioButton l_button1 = (JRadioButton) getValueAt(index, 0);
			if (l_button1.isSelected()) {
				selectedTemplateDetails = (CommonTemplateListDetail) getValueAt(index, 1);
				break;
			}
		}
		return selectedTemplateDetails;
	}

	/**
	 * This method will update the selected templates details
	 * 
	 * @param template -
	 *            Template Details
	 */
	public void updateTable(CommonTemplateListDetail template) {
		for (int i = 0; i < getRowCount(); i++) {
			CommonTemplateListDetail eachtemp = (CommonTemplateListDetail) getValueAt(i, 1);
			// Matching uses equals. Writes to columns 1 and 2 skip the radio handling in
			// setValueAt.
			if (eachtemp.equals(template)) {
				setValueAt(template, i, 1);
				setValueAt(template.getGranularity(), i, 2);
				fireTableDataChanged();
				break;
			}
		}
	}

	/**
	 * This method will clear the button selection.
	 */
	public void clearButtonSelection() {
		// selectedRow is reset when the group is cleared.
		if (null != bgroup) {
			bgroup.clearSelection();
		}
		selectedRow = -1;
	}

	/**
	 * This API will give the select status of template list
	 * 
	 * @return Returns the value of isTemplateSelectEnable
	 */
	public boolean isTemplateSelectEnable() {
		return isTemplateSelectEnable;
	}

	/**
	 * This method will set the value to this.isTemplateSelectEnable
	 * 
	 * @param isTemplateSelectEnable
	 *            -template selectable
	 */
	public void setTemplateSelectEnable(boolean isTemplateSelectEnable) {
		this.isTemplateSelectEnable = isTemplateSelectEnable;
	}

	/**
	 * This method will delete a selected template.
	 * 
	 * @param templateDetails -
	 *            CommonTemplateListDetail
	 * @return Returns the index of the deleted row, or -1 if no row was deleted
	 */
	public int deleteTemplate(CommonTemplateListDetail templateDetails) {
		if (templateDetails == null) {
			return -1;
		}
		int deletedRow = -1;

		for (int i = 0; i < getRowCount(); i++) {
			// This returns the details in row i, whatever the selection.
			CommonTemplateListDetail row = getSelectedTemplate(i);
			if (row.equals(templateDetails)) {
				deletedRow = i;
				if (i == getSelectedRow()) {
					selectedRow = -1;
				}
				removeRow(i);
				break;
			}
		}
		return deletedRow;
	}

	/**
	 * This method will set the last row selected
	 */
	public void setLastRowSelected() {
		int row = getRowCount();
		// An empty model leaves the selection unchanged.
		if (row > 0) {
			selectRow(row - 1);
		}
	}

	/**
	 * Selects the particular row.
	 * 
	 * @param row -
	 *            Selected Row
	 */
	public void selectRow(int row) {
		// Rows at or beyond getRowCount() are ignored.
		if (row < getRowCount()) {
			selectedRow = row;
			JRadioButton readioButton = (JRadioButton) getValueAt(row, 0);
			readioButton.setSelected(true);
		}
	}

	/**
	 * Returns the template in the given row.
	 * 
	 * @param selectedRow -
	 *            The row of the template
	 * @return The <code>CommonTemplateListDetail</code> instance of the
	 *         template in the row.
	 */
	public CommonTemplateListDetail getSelectedTemplate(int selectedRow) {
		return (CommonTemplateListDetail) getValueAt(selectedRow, 1);
	}

	/**
	 * This method will return the selected row
	 * 
	 * @return Returns the selected row
	 */
	public synchronized int getSelectedRow() {
		int iRowCnt = getRowCount();
		for (int iRow = 0; iRow < iRowCnt; iRow++) {
			Object oRadioButton = getValueAt(iRow, 0);
			// Rows whose column 0 is not a radio button are skipped. With no button selected, the
			// cached selectedRow is returned, which may be -1.
			if (oRadioButton instanceof JRadioButton && ((JRadioButton) oRadioButton).isSelected()) {
				selectedRow = iRow;
				break;
			}
		}
		return selectedRow;
	}
}
