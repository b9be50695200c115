package com.huawei.pms.topoviewmanagement.model;

import com.swimap.iview.templates.extendedtable.SortableTableModel;

/**
 * Performance Monitor Table Model
 *
 */
public class PerfMemberInstanceTableModel extends SortableTableModel
{

	private static final long serialVersionUID = 4270249324812700994L;

	/**
	 * String array of column names
	 */
	private String[] columns = null;

	/**
	 * @param aColumns
	 */
	public PerfMemberInstanceTableModel(String[] aColumns)
	{
		super(aColumns, 0);
		// Cloned so that column-name lookups do not follow later changes to the caller's array.
		columns = aColumns.clone();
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
		// Out-of-range rows and rows that are not PerfMonitorInstanceInfo return null.
		if (0 < iRowCount && (iRowIndex < iRowCount))
		{
			PerfMonitorInstanceInfo instanceDeatils = null;
			Object aInstanceObj;
			aInstanceObj = dataVector.get(iRowIndex);

			if (null == aInstanceObj)
			{
				return null;
			}
			if (aInstanceObj instanceof PerfMonitorInstanceInfo)
			{

				instanceDeatils = (PerfMonitorInstanceInfo) aInstanceObj;
				String column = columns[iColumnIndex];
				return getColumnValues(instanceDeatils, column);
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
	 * @param instanceDeatils
	 * @param column
	 * @return String
	 */
	private String getColumnValues(PerfMonitorInstanceInfo instanceDeatils, String column)
	{
		String strValue = "";
		if (null != column && null != instanceDeatils)
		{
			// The column name is the attribute name. When the attribute is missing, the name
			// itself is returned.
			strValue = instanceDeatils.getAttributeValueByAttName(column);
		}
		return strValue;
	}

	/**
	 * @param arg0
	 * @param rowIndex
	 * @param columnIndex
	 */
	@Override
	public void setValueAt(Object arg0, int rowIndex, int columnIndex)
	{
		PerfMonitorInstanceInfo instanceDeatils = (PerfMonitorInstanceInfo) (Object) dataVector.get(rowIndex);
		String column = columns[columnIndex];
		// The value is stored as its toString form. Nothing is written if no attribute has the
		// column name.
		setColumnValues(instanceDeatils, column, arg0.toString());
	}

	/**
	 * @param instanceDeatils
	 * @param column
	 * @param strValue
	 */
	private void setColumnValues(PerfMonitorInstanceInfo instanceDeatils, String column, String strValue)
	{

		if (null != column && null != instanceDeatils)
		{
			instanceDeatils.setAttributeValueByAttName(column, strValue);
		}
	}

	/**
	 * @param irow
	 * @param iCol
	 * @return boolean
	 */
	@Override
	public boolean isCellEditable(int irow, int iCol)
	{
		// Every cell is editable, whatever the row or column.
		return true;
	}

	@Override
	public void sortByColumn(int ColumnIndex, boolean isAscending)
	{
		// sortColumn is empty here, so only the superclass sort affects row order.
		super.sortByColumn(ColumnIndex, isAscending);
		sortColumn(ColumnIndex, isAscending);
	}

	/**
	 * Does nothing for this table
	 * 
	 * @param colIndex
	 * @param isAscnding
	 */
	public void sortColumn(int colIndex, boolean isAscnding)
	{

	}

}
