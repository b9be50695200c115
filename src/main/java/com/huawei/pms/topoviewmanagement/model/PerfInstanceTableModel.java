/*
 * Backs a sortable table whose rows are PerfMonitorInstanceInfo objects held in the inherited
 * dataVector, with each column described by a BasicTableColumn. Reads and writes follow one column
 * rule: style 2 columns map to the resource's extended attribute whose key equals the column
 * identifier, and other columns map to the instance attribute named by the identifier's string
 * form. Sorting first calls the superclass sort, then reorders dataVector in place with a
 * PerfInstanceComparator built from the same column.
 */
package com.huawei.pms.topoviewmanagement.model;

import java.util.Vector;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;
import java.util.List;

/**
 * Performance Monitor Table Model
 *
 */
public class PerfInstanceTableModel extends SortableTableModel
{

	private static final long serialVersionUID = -1748782876139772791L;

	/**
	 * Table columns
	 */
	private BasicTableColumn[] columns = null;

	/**
	 * @param aColumns
	 */
	public PerfInstanceTableModel(BasicTableColumn[] aColumns)
	{
		super(aColumns, 0);
		// The array is cloned, so replacing elements of the caller's array afterwards does not
		// change the columns used here.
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
		// Rows past the end, and every row of an empty table, read as null instead of throwing.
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
				// The column index is not range-checked here; it must fall within the array given
				// to the constructor.
				BasicTableColumn column = columns[iColumnIndex];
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
	private String getColumnValues(PerfMonitorInstanceInfo instanceDeatils, BasicTableColumn column)
	{
		String strValue = "";
		if (null != column && null != instanceDeatils)
		{
			// column style 2: value comes from the resource's extended attributes
			if (2 == column.getColumnStyle())
			{
				StResource resource = instanceDeatils.getResourceInfo();
				List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();
				// Only the first extended attribute whose key equals the identifier is used; if
				// none matches, the empty string set above is returned.
				for (StExtAttrParam stExtAttrParam : extAttrParamList)
				{
					if (stExtAttrParam.getAttrKey().equals(column.getIdentifier()))
					{
						strValue = stExtAttrParam.getAttrValue();
						break;
					}
				}
			}
			else
			{
				// PerfMonitorInstanceInfo returns the attribute name itself when no attribute of
				// that name exists, so such a cell shows its own column identifier.
				strValue = instanceDeatils.getAttributeValueByAttName(column.getIdentifier().toString());
			}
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
		BasicTableColumn column = columns[columnIndex];
		// The value is stored as its toString text, and the row is cast straight to
		// PerfMonitorInstanceInfo.
		setColumnValues(instanceDeatils, column, arg0.toString());
	}

	/**
	 * @param instanceDeatils
	 * @param column
	 * @param strValue
	 */
	private void setColumnValues(PerfMonitorInstanceInfo instanceDeatils, BasicTableColumn column, String strValue)
	{

		if (null != column && null != instanceDeatils)
		{
			if (2 == column.getColumnStyle())
			{
				StResource resource = instanceDeatils.getResourceInfo();
				List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();
				for (StExtAttrParam stExtAttrParam : extAttrParamList)
				{
					if (stExtAttrParam.getAttrKey().equals(column.getIdentifier()))
					{
						// The matching extended attribute object is changed in place; if no key
						// matches, nothing is stored.
						stExtAttrParam.setAttrValue(strValue);
						break;
					}
				}
			}
			else
			{
				// setAttributeValueByAttName likewise ignores names absent from the attribute
				// list, so no attribute is added.
				instanceDeatils.setAttributeValueByAttName(column.getIdentifier().toString(), strValue);
			}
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
		BasicTableColumn column = columns[iCol];
		// Editability comes only from the column definition, whatever the row.
		if (column.isModify())
		{
			return true;
		}
		else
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
		BasicTableColumn column = columns[colIndex];
		PerfInstanceComparator comparator = new PerfInstanceComparator(colIndex, column, isAscnding);
		// Lower-cased text is compared with a Collator and negated for descending order; a null
		// row or value compares equal.
		Collections.sort((Vector) dataVector, comparator);
	}

}
