/*
 * Orders StResource rows for one table column, choosing the comparison from the column identifier.
 * Identifiers containing IF_SPEED or IfSpeed compare as doubles, ones containing IP (except
 * IS_SUBSCRIP_INSTANCE) go through PerfCommonUtil.sortIPV4Address, and all others use a
 * locale-lowercased Collator comparison. The column and the direction flag are fixed at
 * construction, and every branch flips its result by m_bIsAscending. A pair with a null or
 * non-StResource argument compares as 0.
 */
package com.huawei.pms.topoviewmanagement.model;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

public class PerfUniMonitorResourceComparator implements Comparator<Object>, Serializable
{
	private static final long serialVersionUID = 7512022282800400505L;

    /**
     * Direction flag read by every branch of compare and by compareString.
     */
    protected boolean m_bIsAscending;

    /**
     * Default-locale collator; compareString lowercases both values with the ResourceMng locale
     * before handing them to it.
     */
    private Collator m_collator = Collator.getInstance();

    private BasicTableColumn column = null;

    public PerfUniMonitorResourceComparator(BasicTableColumn column, boolean isAscending)
    {
        this.column = column;
        m_bIsAscending = isAscending;
    }

    public int compare(Object oFirstObject, Object oSecondObject)
    {
    	if (null == oFirstObject || null == oSecondObject)
		{
			return 0;
		}

    	if(oFirstObject instanceof StResource && oSecondObject instanceof StResource)
		{
    		// Both values come from the same column, so in the IP and text branches a null value
    		// drops the pair to the final return 0.
    		String oFirstValue = getColumnValues((StResource)oFirstObject,column);
    		String oSecondValue = getColumnValues((StResource)oSecondObject,column);

    		// Speed columns are compared as numbers. Values that are null or not numeric go after
    		// numeric ones when ascending and before them when descending.
    		if((column.getIdentifier().toString().contains("IF_SPEED"))||(column.getIdentifier().toString().contains("IfSpeed")))
    		{
    			Double s1=parseSpeed(oFirstValue);
    			Double s2=parseSpeed(oSecondValue);
    			if (s1 == null || s2 == null)
    			{
    				if (s1 == null && s2 == null)
    				{
    					return 0;
    				}
    				// Example: ascending, first value "n/a" and second "100": s1 is null, (true ==
    				// true) gives 1, so the first row sorts after the second.
    				return ((s1 == null) == m_bIsAscending) ? 1 : -1;
    			}
    			// With both numeric and ascending set, this returns s2.compareTo(s1), e.g. 10 vs
    			// 100 gives 1; descending swaps the operands and gives -1.
    			int result =s2.compareTo(s1);
    			if(!m_bIsAscending)
    			{
    				result =s1.compareTo(s2);
    			}
    			return result;
    		}
    		else if (column.getIdentifier().toString().contains("IP") && !("IS_SUBSCRIP_INSTANCE".equals(column.getIdentifier().toString())))
    		{
    			if (oFirstValue != null && oSecondValue != null)
    			{
    	            String strFirstValue = oFirstValue;
    	            String strSecondValue = oSecondValue;
    	            // Empty strings are handled before the address sort: an empty value goes after
    	            // a non-empty one when ascending and before it when descending.
    	            if (strFirstValue.isEmpty() && strSecondValue.isEmpty())
    	            {
    	                return 0;
    	            }
    	            else if (strFirstValue.isEmpty() && !strSecondValue.isEmpty())
    	            {
    	                return m_bIsAscending ? 1 : -1;
    	            }
    	            else if (!strFirstValue.isEmpty() && strSecondValue.isEmpty())
    	            {
    	                return m_bIsAscending ? -1 : 1;
    	            }
    	            int iReturnValue = PerfCommonUtil.sortIPV4Address(oFirstValue, oSecondValue);
    				iReturnValue = m_bIsAscending ? iReturnValue : iReturnValue * -1;
    	            return iReturnValue;
    			}
    		}
    		else
    		{
	    		if(oFirstValue != null && oSecondValue != null)
	    		{
	    			int iReturnValue = 0;
	    			iReturnValue = compareString(oFirstValue, oSecondValue);
	    			return iReturnValue;
	    		}
    		}
			return 0;
		}
    	else
    	{
    		return 0;
    	}
    }

	private int compareString(Object oFirstValue, Object oSecondValue)
	{
		// Arguments are passed second then first, so with ascending set "b" vs "a" gives a
		// negative value; lowercasing first makes "ABC" and "abc" compare equal.
		int iReturnValue = m_collator.compare(((String)oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale()), oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
		iReturnValue = m_bIsAscending ? iReturnValue : iReturnValue * -1;
		return iReturnValue;
	}

	private Double parseSpeed(String value)
	{
		// Null and non-numeric text both map to null, which compare treats as a missing speed.
		if (value == null)
		{
			return null;
		}
		try
		{
			return Double.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
	
	private String getColumnValues(StResource stResource, BasicTableColumn column)
	{
		String strValue = "";
		if (column.getIdentifier().equals("RES_NAME"))
		{
			strValue = stResource.getResName();
		}
		else
		{
			strValue = stResource.getAttributeValueByAttrKey(column.getIdentifier().toString());
		}

		return strValue;
	}

	/**
	 * Both hooks only run default serialization of the fields.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}

}
