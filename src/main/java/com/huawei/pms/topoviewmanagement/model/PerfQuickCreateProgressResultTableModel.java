/*
 * Shows quick-create results, one InstanceCreateResultModel per row in dataVector, as a read-only
 * sortable table. Columns 0, 1 and 2 show the resource name, template name and reason, and any
 * other column shows an empty string. Sorting calls the superclass sort and then reorders
 * dataVector with a PerfQuickCreateResultTableComparator that reads the same three fields by the
 * same index.
 */
package com.huawei.pms.topoviewmanagement.model;

import java.util.Vector;
import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * Performance Monitor Table Model
 *
 */
public class PerfQuickCreateProgressResultTableModel extends SortableTableModel
{

	private static final long serialVersionUID = -2725491083495828208L;

	public PerfQuickCreateProgressResultTableModel(String[] aColumns)
	{
		super(aColumns, 0);
	}

	/**
	 * @param iRowIndex
	 * @param iColumnIndex
	 * @return Object
	 */
	@Override
	public Object getValueAt(int iRowIndex, int iColumnIndex)
	{
		int iRowCount = dataVector.size();
		// Rows past the end, every row of an empty table, and null or non-result entries all read
		// as null.
		if (0 < iRowCount && (iRowIndex < iRowCount))
		{
			InstanceCreateResultModel progressResultInfo = null;
			Object aInstanceObj;
			aInstanceObj = dataVector.get(iRowIndex);

			if (null == aInstanceObj)
			{
				return null;
			}
			if (aInstanceObj instanceof InstanceCreateResultModel)
			{

				progressResultInfo = (InstanceCreateResultModel) aInstanceObj;
				switch (iColumnIndex)
				{
					case 0:
					{
						return progressResultInfo.getResName();
					}
					case 1:
					{
						return progressResultInfo.getTmplName();
					}
					case 2:
					{
						return progressResultInfo.getReason();
					}
					default:
					{
						return "";
					}
				}
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * @param arg0
	 * @param rowIndex
	 * @param columnIndex
	 */
	@Override
	public void setValueAt(Object arg0, int rowIndex, int columnIndex)
	{

	}

	/**
	 * @param irow
	 * @param iCol
	 * @return boolean
	 */
	@Override
	public boolean isCellEditable(int irow, int iCol)
	{
		// No cell is editable, matching setValueAt above, which discards any value.
		return false;
	}

	@Override
	public void sortByColumn(int ColumnIndex, boolean isAscending)
	{
		super.sortByColumn(ColumnIndex, isAscending);
		sortColumn(ColumnIndex, isAscending);
	}

	/**
	 * Call comparator method to sort the table
	 * 
	 * @param colIndex
	 * @param isAscnding
	 */
	public void sortColumn(int colIndex, boolean isAscnding)
	{
		// For an index beyond 2 every row yields an empty string and compares equal, and since
		// Collections.sort is stable the current order is kept.
		PerfQuickCreateResultTableComparator comparator = new PerfQuickCreateResultTableComparator(isAscnding, colIndex);
		Collections.sort((Vector) dataVector, comparator);
	}
}
