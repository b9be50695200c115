/*
 * Sorts a slip-window table's rows in place by the first of the given sort columns, using a
 * PerfUniMonitorResourceComparator, and then tells the table its data changed.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.face.ISortSupportable;
import com.huawei.pms.topoviewmanagement.model.PerfUniMonitorResourceComparator;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

public class PerfUnMonitorResourceSortable implements ISortSupportable
{

	public PerfUnMonitorResourceSortable()
	{

	}

	@Override
	public void sort(List<BasicTableColumn> sortColumns, JTable sortTable)
	{
		BasicTableModel sortTableModel = (BasicTableModel) sortTable.getModel();
		BasicTableColumn sortColumn = sortColumns.get(0);
        // The model's own local data vector is reordered directly, so the view shows the new order
        // only after fireTableDataChanged below.
        Vector<?> dataVector = (Vector<?>) sortTableModel.getLocalData();
        sortColumn(sortColumn, dataVector);
        sortTableModel.fireTableDataChanged();
	}

	public void sortColumn(BasicTableColumn sortColumn, Vector<?> dataVector)
	{
		// Any sort order other than 10, including an unset one, sorts ascending.
		boolean bIsAscnding = true;
		// sort order 10 means descending
		if (sortColumn.getSortOrder() == 10)
		{
			bIsAscnding = false;
		}
		PerfUniMonitorResourceComparator monitorResComparator = new PerfUniMonitorResourceComparator(sortColumn, bIsAscnding);
		Collections.sort(dataVector, monitorResComparator);
	}
}
