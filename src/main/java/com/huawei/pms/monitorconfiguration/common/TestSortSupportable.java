/*
 * Sort hook for the slip-window table. For each column in the given list it takes the header text
 * and scans the table model for the column whose name matches, stopping at the first match.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.face.ISortSupportable;

import java.util.List;

import javax.swing.JTable;

public class TestSortSupportable implements ISortSupportable {
    public void sort(List<BasicTableColumn> list, JTable table) {
        for (int count = 0; count < list.size(); count++) {
            String sortColumn = list.get(count).getHeaderValue().toString();

            BasicTableModel model = (BasicTableModel) table.getModel();
            int columnCount = model.getColumnCount();

            int i = 0;

            // Compares by column name, so if two model columns share a header the earlier one is
            // the one matched.
            for (i = 0; i < columnCount; i++) {
                if (model.getColumnName(i).equals(sortColumn)) {
                    break;
                }
            }
        }
    }
}
