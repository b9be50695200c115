/*
 * Reorders the member table's rows by one column: sort copies the model's rows into a typed
 * vector, sortColumn orders that copy with a comparator built from the column's sort order, and
 * the vector from getLocalData is then refilled before the table is refreshed.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.face.ISortSupportable;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

/**
 * Header-click sort for the member table, using LogicalResourceComparator.
 */
public class LogicalResourceMemberListSortable implements ISortSupportable {

    public void sort(List<BasicTableColumn> list, JTable table) {
        BasicTableModel model = (BasicTableModel) table.getModel();
        // Only the first column in the list is used.
        BasicTableColumn column = list.get(0);
        Vector<Object> dataVector = model.getLocalData();
        Vector<AsnRowData> asnRowDatas = new Vector<>();
        for (Object item : dataVector) {
            // Every row must be an AsnRowData, or this cast throws ClassCastException.
            asnRowDatas.add((AsnRowData) item);
        }
        // An empty model sorts nothing but still fires a data-changed event.
        sortColumn(column, asnRowDatas);
        dataVector.clear();
        dataVector.addAll(asnRowDatas);
        model.fireTableDataChanged();
    }

    public void sortColumn(BasicTableColumn column, Vector<AsnRowData> dataVector) {
        int sortOrder = column.getSortOrder();
        boolean isAscnding = true;
        // Sort order 10 gives descending, and any other value gives ascending.
        if (sortOrder == 10) {
            isAscnding = false;
        }
        LogicalResourceComparator comparator = new LogicalResourceComparator(column, isAscnding);
        // Collections.sort is stable, so rows the comparator reports as equal, such as null rows,
        // keep their relative order.
        Collections.sort(dataVector, comparator);
    }

}
