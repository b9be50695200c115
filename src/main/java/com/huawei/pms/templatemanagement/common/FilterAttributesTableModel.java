/*
 * Sortable table model for filter attributes that allows edits only in columns 1 and 2, and only
 * while the checkbox flag is set and the view type is not 2.
 */
package com.huawei.pms.templatemanagement.common;

import com.swimap.iview.templates.extendedtable.SortableTableModel;

public class FilterAttributesTableModel extends SortableTableModel {

    private static final long serialVersionUID = -5512554739503272713L;
    
    /**
     * Starts false, so no cell is editable until setCheckBoxSelected(true) is called.
     */
    private boolean isCheckBoxSelected;
    private int viewType;

    public FilterAttributesTableModel(String[] columnNames,int viewType) {
        super(columnNames, 0);
        this.viewType=viewType;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return isCheckBoxSelected && (viewType != 2) && (column == 1
                || column == 2);
    }

	public boolean isCheckBoxSelected() {
		return isCheckBoxSelected;
	}

	public void setCheckBoxSelected(boolean isCheckBoxSelected) {
		this.isCheckBoxSelected = isCheckBoxSelected;
	}
}
