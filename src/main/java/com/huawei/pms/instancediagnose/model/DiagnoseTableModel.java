/*
 * Table model for the diagnosis results, with three localized column headers indexed by the COL_
 * constants. initialize replaces every row with one row per DiagnoseItem and then notifies
 * listeners with a single data-changed event.
 */
package com.huawei.pms.instancediagnose.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseTableModel  extends SortableTableModel {
    /**
     * These indexes must follow the order of the headers added in the static block.
     */
    public static final int COL_INSTANCE_NAME_INDEX = 0;
    public static final int COL_CHECK_ITEM_INDEX = 1;
    public static final int COL_DETAIL_INDEX = 2;
    private static final long serialVersionUID = 7673524824101083768L;

    private static final List<String> COLUMNS = new ArrayList<>();

    static {
        COLUMNS.add(PerfResourceMgr.getInstance().getResString("INSTANCE_NAME"));// 实例名称
        COLUMNS.add(PerfResourceMgr.getInstance().getResString("TableColumn.AbnormalityCheckItem"));
        COLUMNS.add(PerfResourceMgr.getInstance().getResString("TableColumn.AbnormalityDetail"));
    }
    /**
     * * 构造方法
     */
    public DiagnoseTableModel() {
        super(COLUMNS.toArray(), 0);
    }

    /**
     * 初始化表格数据
     * @param rowItems
     */
    public void initialize(List<DiagnoseItem> rowItems){
        // dataVector is cleared directly, so the final fireTableDataChanged is what tells
        // listeners the old rows are gone.
        this.dataVector.clear();
        for(DiagnoseItem item : rowItems){
            List<Object> row = new ArrayList<>();
            row.add(item.getInstanceName());
            DiagnoseCheckItem checkItem = item.getCheckItem();
            // A missing check item is shown as the localized unknown text instead of null;
            // DiagnoseTable then finds a String in that cell and leaves the rebuilt item's check
            // item null.
            if(checkItem == null){
                row.add(PerfResourceMgr.getInstance().getResString("UnknownCheckItem"));
            }else{
                row.add(item.getCheckItem());
            }
            row.add(item.getDetail());
            this.addRow(row.toArray());
        }
        // 刷新数据
        this.fireTableDataChanged();
    }

}
