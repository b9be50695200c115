package com.huawei.pms.logicalagg.view;

import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.List;
import java.util.Vector;

/**
 * Read-only table model with three columns: the LogicalAggResource itself, its group description,
 * and the toString of its group model list.
 */
public class LogicalResourceListModel extends SortableTableModel {

    private static final long serialVersionUID = 8772764319528816298L;

    /**
     * Constructor used to construct the base version list model class
     *
     * @param columnNames columns
     */
    public LogicalResourceListModel(String[] columnNames) {
        super(columnNames, 0);
    }

    /**
     * table isCellEditable value
     *
     * @param row row
     * @param col column
     */
    @Override
    public boolean isCellEditable(int row, int col) {// The table cells are read-only.
        return false;
    }

    /**
     * populate resource for selected logical resource
     *
     * @param logicalResourceList List
     */
    public void populateResource(List<LogicalAggResource> logicalResourceList) {

        // Rows are appended to any existing ones, so a second call adds duplicates.
        int size = logicalResourceList.size();
        for (int i = 0; i < size; i++) {
            LogicalAggResource resource = logicalResourceList.get(i);
            Vector<Object> row = new Vector<>();
            // LogicalResourceListPanel reads this object back by casting getValueAt(row, 0).
            row.add(resource);
            row.add(resource.getGroupDesc());
            row.add(resource.getGroupModelList().toString());
            this.addRow(row);
        }

    }

    /**
     * Sort By Column
     *
     * @param col    column
     * @param isAsc sort type
     */
    @Override
    public void sortByColumn(int col, boolean isAsc) {
        super.sortByColumn(col, isAsc);
    }

}
