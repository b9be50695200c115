/*
 * Sorts by asking the table to refresh its data, so the refresh logic of SvTable does the
 * ordering.
 */
package com.huawei.cmf.slipwindow.extension;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.ISortSupportable;
import com.huawei.cmf.slipwindow.slip.SvTable;

import java.util.List;

import javax.swing.JTable;

/**
 * the extension of ISortSupportable, sorting by refreshing the table data
 */
public class ExDefaultSortSupportable implements ISortSupportable {
    public void sort(List<BasicTableColumn> columnList, JTable jTable) {
        // Tables that are not SvTable are left unchanged.
        if (jTable instanceof SvTable) {
            ((SvTable) jTable).refreshTableData();
        }
    }
}
