/*
 * Gives the delete progress table a clickable "For more info" link in one cell: the cell in column
 * 2 of the row whose index equals the configured delete limit. DeletePerfProgressTableModel allows
 * editing only in that same cell, and other cells get no editor component.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pmsutility.common.renderer.HyperLink;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class DeleteProgressDataEditor extends AbstractCellEditor 
				implements TableCellEditor {

	protected static final int HYPERLINK_COLUMN = 2;

	private static final long serialVersionUID = 4903354723112877093L;
	/**
	 * For example, with a limit of 100, row index 100 is the 101st row, the one just past the
	 * first limit rows.
	 */
	private final int PROGRESS_DELETE_LIMIT = ConfigUtil
			.getMaxDeleteProgressRecordSupported();

	/*
	 * File path the hyperlink points to
	 */
	private String strDeleteOperationFilePath = null;
	private Object currentValue = null;

	public DeleteProgressDataEditor(String path) {
		this.strDeleteOperationFilePath = path;
	}

	/**
	 * This method sets the editable cell and displays the For more info hyperlink.
	 * @return
	 * 		component
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		// Stored on every call, even when no component is returned, and handed back unchanged by
		// getCellEditorValue.
		currentValue = value;

		if (PROGRESS_DELETE_LIMIT == row && HYPERLINK_COLUMN == column) {
			String details = PerfResourceMgr.getInstance().getResString(
					"FOR_MORE_INFO");
			// The link text comes from resource key FOR_MORE_INFO, and its target is the path
			// given to the constructor.
			HyperLink hyperlink = new HyperLink(details,
					this.strDeleteOperationFilePath);
			return hyperlink;
		}

		return null;

	}
	
	/**
	 * This method gets the current value.
	 * 
	 */
	public Object getCellEditorValue() {
		return currentValue;
	}

}
