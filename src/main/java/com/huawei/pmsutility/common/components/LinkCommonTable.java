/*
 * Wraps a SortableTableModel in an ExtendedTable and, once the parent constructor has run, applies
 * a fixed look: sort click count of one, 21-pixel rows, tooltips off and auto-select on.
 */
package com.huawei.pmsutility.common.components;

import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

public class LinkCommonTable extends ExtendedTable {

    private static final long serialVersionUID = 5489940969824509491L;

    private static final int CLICK_COUNT = 1;

    public LinkCommonTable(SortableTableModel model) {
        super(model);
        tableStyle();
    }

    private void tableStyle() {
        this.setSortableClickCount(CLICK_COUNT);
        this.setRowHeight(21);
        this.setEnableToolTip(false);
        this.setAutoSelect(true);
    }
}
