package com.huawei.pms.topoviewmanagement.model;

import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

public class PerfQuickCreateResultTableComparator implements Comparator<InstanceCreateResultModel>, Serializable
{
	private static final long serialVersionUID = 5963964277804624919L;

	/** Sorting order flag */
	protected boolean m_bIsAscending;
	/** Collator object used for locale based character comparisions */
	private Collator m_collator = Collator.getInstance();

	/**
	 * Selects the field to compare. Uses the same 0/1/2 mapping as the table model.
	 */
	private int columnIndex = 0;

	/**
	 * PerfQuickCreateResultTableComparator Constructor
	 * 
	 * @param isAscending
	 * @param columnIndex
	 */
	public PerfQuickCreateResultTableComparator(boolean isAscending, int columnIndex)
	{
		this.m_bIsAscending = isAscending;
		this.columnIndex = columnIndex;
	}

	/**
	 * Compare method used for sorting the table<br>
	 * Row value is extracted by instance values and compared
	 * 
	 * @param oFirstObject
	 * @param oSecondObject
	 * @return int
	 * 
	 */
	@Override
	public int compare(InstanceCreateResultModel oFirstObject, InstanceCreateResultModel oSecondObject)
	{
		// check for null rows
		if (null == oFirstObject || null == oSecondObject)
		{
			return 0;
		}
		// Get the column values
		String oFirstvalue = getColumnValue(oFirstObject);

		String oSecondValue = getColumnValue(oSecondObject);

		// A null name, template or reason also compares as equal, so such rows keep no fixed
		// position.
		if (null == oFirstvalue || null == oSecondValue)
		{
			return 0;
		}
		// Perform comparison based on row data value
		int iReturnValue = 0;
		{
			iReturnValue = compareString(oFirstvalue, oSecondValue);
		}
		return iReturnValue;
	}

	/**
	 * Get's the column value of the sorted column
	 * 
	 * @param firstObject
	 * @return String
	 */
	private String getColumnValue(InstanceCreateResultModel firstObject)
	{
		// Any index other than 0, 1 or 2 gives "" for every row, so all rows compare equal.
		switch (columnIndex)
		{
			case 0:
			{
				return firstObject.getResName();
			}
			case 1:
			{
				return firstObject.getTmplName();
			}
			case 2:
			{
				return firstObject.getReason();
			}
			default:
			{
				return "";
			}
		}
	}

	/**
	 * method to compare string values
	 */
	private int compareString(Object oFirstValue, Object oSecondValue)
	{
		// Lower-cased with the UI locale before collating, so case does not affect order.
		int iReturnValue;

		iReturnValue = m_collator.compare(((String) oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()),
				oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));

		// Descending order is produced by negating the collator result.
		iReturnValue = m_bIsAscending ? iReturnValue : (iReturnValue * -1);

		return iReturnValue;
	}

	/**
	 * @param out
	 * @throws IOException
	 */

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
	}

	/**
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}
}
