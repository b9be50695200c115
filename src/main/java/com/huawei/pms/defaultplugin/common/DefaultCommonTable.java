package com.huawei.pms.defaultplugin.common;

import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

/**
 * Extended table that gets a fixed look when it is constructed.
 */
public class DefaultCommonTable extends ExtendedTable
{
    /**
     * Constant for implementing Serializable object
     */
    private static final long serialVersionUID = -849577397388798505L;

    /**
     * Constant for the number of clicks needed to sort the table
     */
    private static final int CLICK_COUNT = 1;

    public DefaultCommonTable(SortableTableModel model)
    {
        super(model);
        // The style is applied after super(model), so it acts on the fully built table.
        tableStyle();
    }

    /**
     * This method will display the necessary style changes to the table
     */
    private void tableStyle()
    {
        this.setSortableClickCount(CLICK_COUNT);
        this.setRowHeight(21);
        // Tooltips are off for the whole table.
        this.setEnableToolTip(false);
        this.setAutoSelect(true);
    }
}
