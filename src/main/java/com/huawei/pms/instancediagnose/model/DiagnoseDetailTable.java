/*
 * A single-selection, unsortable two-column table that lists the details of one abnormality,
 * numbered from 1. Its header names come from the localized COLUMNS list used by the nested
 * DiagnoseDetailedTableModel. initializeTableData replaces every row with the entries of a
 * DiagnoseAbnormalityDetail, in their stored order.
 */
package com.huawei.pms.instancediagnose.model;

import com.huawei.pms.instancediagnose.view.PerfBasicTableCellRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class DiagnoseDetailTable extends ExtendedTable {

    private static final long serialVersionUID = -2896910283165430888L;

    /**
     * These positions must follow the order in which the headers are added to COLUMNS in the
     * static block.
     */
    private static final int COL_INDEX = 0;

    private static final int COL_DETAIL = 1;

    /**
     * Filled in the static block during class initialisation, which completes before any
     * constructor here or in the nested model reads it.
     */
    private static final List<String> COLUMNS = new ArrayList<>();

    private final SortableTableModel detailTableModel;

    public DiagnoseDetailTable(SortableTableModel detailTableModel) {
        super(detailTableModel);
        this.detailTableModel = detailTableModel;
        initColumns();
    }

    static {
        COLUMNS.add(PerfResourceMgr.getInstance().getResString("TableColumn.AbnormalityIndex"));
        COLUMNS.add(PerfResourceMgr.getInstance().getResString("TableColumn.AbnormalityDetail"));
    }

    private void initColumns() {
        this.setName("DiagnoseDetailTable");
        this.setRowSelectionAllowed(true);
        this.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.setShowHorizontalLines(true);
        this.setColumnSortable(COL_INDEX, false);
        this.setColumnSortable(COL_DETAIL, false);
        this.getTableHeader().setReorderingAllowed(false);
        this.setSortableClickCount(1);
        this.setRowHeight(21);

        // The index column is fixed at 60 pixels, while the detail column only gets a minimum and
        // preferred width of 100 and no maximum, so it can grow.
        int indexWidth = 60;
        TableColumn index = this.getColumnModel().getColumn(COL_INDEX);
        index.setMinWidth(indexWidth);
        index.setMaxWidth(indexWidth);
        index.setPreferredWidth(indexWidth);
        int checkItemWidth = 100;
        TableColumn checkItem = this.getColumnModel().getColumn(COL_DETAIL);
        checkItem.setMinWidth(checkItemWidth);
        checkItem.setPreferredWidth(checkItemWidth);

        index.setCellRenderer(new PerfBasicTableCellRenderer());
        checkItem.setCellRenderer(new PerfBasicTableCellRenderer());
    }

    /**
     * Clearing first makes repeated calls replace rather than append; details {a, b} become the
     * rows (1, a) and (2, b).
     */
    public void initializeTableData(DiagnoseAbnormalityDetail detailModel) {
        detailTableModel.clear();
        int idx = 1;
        for (String detail : detailModel.getDetails()) {
            detailTableModel.addRow(new Object[] {idx++, detail});
        }
    }

    public static class DiagnoseDetailedTableModel extends SortableTableModel {

        private static final long serialVersionUID = 9094815709966816829L;

        public DiagnoseDetailedTableModel() {
            // Starts with zero rows; rows are added later by initializeTableData.
            super(COLUMNS.toArray(), 0);
        }
    }
}
