/*
 * Configures a BasicTable for member lists: rows can be selected in several separate ranges,
 * columns cannot be dragged into a new order, and one header click sorts through
 * LogicalResourceMemberListSortable.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;

import java.util.ArrayList;

import javax.swing.ListSelectionModel;

public class LogicalResourceMemberListTable extends BasicTable {
    private static final long serialVersionUID = 3993342611507199048L;
    public LogicalResourceMemberListTable(BasicTableModel tableModel, ArrayList<BasicTableColumn> tableColumns) {
        super(tableModel);
        initalizeTable();
    }

    private void initalizeTable() {
        this.setRowSelectionAllowed(true);
        // Several non-adjacent rows can be selected at once, and getSelectedMembers collects them
        // together.
        this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.getTableHeader().setReorderingAllowed(false);
        this.setSortSupportable(new LogicalResourceMemberListSortable());
        this.setSortableClickedNumber(1);
    }

}
