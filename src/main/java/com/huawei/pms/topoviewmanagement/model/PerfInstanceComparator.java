package com.huawei.pms.topoviewmanagement.model;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.List;

/**
 * Performance Monitor Table Comparator - All Fields only string compare
 *
 */
public class PerfInstanceComparator implements Comparator<PerfMonitorInstanceInfo>, Serializable
{

	private static final long serialVersionUID = -84660624445801401L;

	/** Column index */
	protected int m_iColumnIndex;

	/** Sorting order flag */
	protected boolean m_bIsAscending;

	/**
	 * Locale-aware collator. Values are lower-cased before collating, so case does not affect
	 * order.
	 */
	private Collator m_collator = Collator.getInstance();
	/**
	 * The value lookup uses this column. m_iColumnIndex is only returned by getMiColumnIndex.
	 */
	private BasicTableColumn column = null;

	/**
	 * PerfInstanceComparator Constructor
	 * 
	 * @param iCurrentColumn
	 * @param column
	 * @param isAscending
	 */
	public PerfInstanceComparator(int iCurrentColumn, BasicTableColumn column, boolean isAscending)
	{
		this.m_iColumnIndex = iCurrentColumn;
		this.column = column;
		this.m_bIsAscending = isAscending;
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
	public int compare(PerfMonitorInstanceInfo oFirstObject, PerfMonitorInstanceInfo oSecondObject)
	{
		// check for null rows
		if (null == oFirstObject || null == oSecondObject)
		{
			return 0;
		}
		// Get the column values
		Object oFirstValue = getColumnValues(oFirstObject, column);

		Object oSecondValue = getColumnValues(oSecondObject, column);
		// check for null values
		if (null == oFirstValue || null == oSecondValue)
		{
			return 0;
		}
		// Perform comparison based on row data value
		int iReturnValue = 0;
		{
			iReturnValue = compareString(oFirstValue, oSecondValue);
		}
		return iReturnValue;
	}

	/**
	 * method to compare string values
	 */
	private int compareString(Object oFirstValue, Object oSecondValue)
	{
		// Both values are lower-cased with the UI locale from ResourceMng before collating. "ABC"
		// and "abc" therefore compare as 0.
		int iReturnValue;

		iReturnValue = m_collator.compare(((String) oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()),
				oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));

		// The descending flag only negates the collator result. The values are not re-read.
		iReturnValue = m_bIsAscending ? iReturnValue : (iReturnValue * -1);

		return iReturnValue;
	}

	/**
	 * Get's the column values based on data type and value
	 * 
	 * @param instanceDeatils
	 * @param column
	 * @return String
	 */
	private String getColumnValues(PerfMonitorInstanceInfo instanceDeatils, BasicTableColumn column)
	{
		// Empty string if the column or instance is null, or if no extended attribute has the
		// column's identifier.
		String strValue = "";
		if (null != column && null != instanceDeatils)
		{
			// column style 2: value comes from the resource's extended attributes
			if (2 == column.getColumnStyle())
			{
				StResource resource = instanceDeatils.getResourceInfo();
				List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();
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
				// Other styles use the instance attribute list, which returns the identifier text
				// itself when no attribute matches.
				strValue = instanceDeatils.getAttributeValueByAttName(column.getIdentifier().toString());
			}
		}
		return strValue;
	}

	/**
	 * 
	 * @return int
	 */
	public int getMiColumnIndex()
	{
		return m_iColumnIndex;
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
