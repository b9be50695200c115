package com.huawei.pms.schedulepolicy.data;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator for sorting schedule policies by column.
 */
public  class SchedulePolicyComparator implements Comparator<Object>, Serializable
{
    
    private static final long serialVersionUID = 433117669689539998L;
    
	/**
	 * Column's index
	 */
	protected int m_iColumnIndex;

	/**
	 * Column's sort order
	 */
	protected boolean m_bIsAscending;
    /**
	 * CONSTANT : Index of Schedule Name column
	 */
	private static final int SCHEDULE_NAME_COLUMN = 0;

    /**
	 * CONSTANT : Index of Policy Details column
	 */
	private static final int SCHEDULE_POLICY_COLUMN = 1;
	
	/**
	 * Constructor
	 * 
	 * @param iCurrentColumn Column Index
	 * @param isAscending Sort Order
	 */
	public  SchedulePolicyComparator(int iCurrentColumn, boolean isAscending)
	{
	    m_iColumnIndex = iCurrentColumn;
		m_bIsAscending = isAscending;
	}

	/**
	 * <p>
	 * comparing first object with second object
	 * </p>
	 * 
	 * @param oFirstObject The first scheduled policy object
     * @param oSecondObject The second scheduled policy object
	 */
	@Override
	public int compare(Object oFirstObject, Object oSecondObject)
	{
		// A null on either side counts as equal, as does any pair that is not two
		// SchePolicyDataModel objects.
		if(null == oFirstObject || null == oSecondObject)
		{
			return 0;
		}
        if(( oFirstObject instanceof SchePolicyDataModel) && ( oSecondObject instanceof SchePolicyDataModel))
        {
	    Object oFirstValue = getValueForColumnIndex((SchePolicyDataModel)oFirstObject, m_iColumnIndex);
	    Object oSecondValue = getValueForColumnIndex((SchePolicyDataModel)oSecondObject, m_iColumnIndex);
	    if((oFirstValue instanceof String) && (oSecondValue instanceof String))
	    {
	        int iReturnValue = 0;
	   	    iReturnValue = compareString(oFirstValue, oSecondValue);
	   	    return iReturnValue;
	   	    
	    }
	    else
	    {
	        Integer s1 = (Integer) oFirstValue;
	        Integer s2 = (Integer) oSecondValue;
	        // Same convention as compareString: ascending compares second to first, and descending
	        // swaps the operands.
	        int result = s2.compareTo(s1);
	        if (!m_bIsAscending)
	        {
	            result = s1.compareTo(s2);
	        }
	       return result; 
	    }	 
	
	}
    return 0;
}
	
	/**
	 * Comparison logic for comparing two string objects. 
	 * 
	 * @param oFirstValue the first string object
	 * @param oSecondValue the second string object
	 * 
	 * @return the comparison decide on the basis of string comparison
	 */
	private int compareString(Object oFirstValue, Object oSecondValue)
	{
        // Compares the second value against the first, so with isAscending true the result is
        // negated relative to natural order. For example, "alpha" vs "beta" gives a positive
        // value, and Collections.sort places "beta" first. Both strings are lowercased in the
        // display locale before the locale-aware Collator compares them.
        int iReturnValue = Collator.getInstance().compare(((String) oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale()), oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
        if (iReturnValue != 0)
        {
            iReturnValue = (m_bIsAscending) ? iReturnValue : (iReturnValue * -1);
        }
        
	    return iReturnValue;
	}

	/**
	 * Get the object corresponding to the column index. This function fetches the required data on the basis of
	 * selected column.
	 * It checks the various columns and accordingly diverts the function flow.
	 * 
	 * @param oMtrInstance type SchePolicyDataModel object instance
	 * @param iColIndex The column index for which the object is to be obtained
	 * 
	 * @return The required object corresponding to the column index
	 */

	public Object getValueForColumnIndex(SchePolicyDataModel oMtrInstance, int iColIndex)
	{
        // A null policy yields an empty string rather than throwing.
        if (null == oMtrInstance)
        {
            return "";
        }

		switch (iColIndex)
		{

			case	SCHEDULE_NAME_COLUMN :
                return oMtrInstance.getScheduleName();
			case	SCHEDULE_POLICY_COLUMN:
                
			    // Repeat period 0 is daily and 1 is weekly; every other value, including
			    // out-of-range ones, is labelled monthly.
			    if(0 ==oMtrInstance.getRepeatPeriod())
				{
				   return PerfResourceMgr.getInstance().getResString("DAILY_POLICY");
				}
				else if(1 ==oMtrInstance.getRepeatPeriod())
				{
				    return  PerfResourceMgr.getInstance().getResString("WEEKLY_POLICY");
				}
				else{
				  return  PerfResourceMgr.getInstance().getResString("MONTHLY_POLICY");
				}
			// Unknown column indexes return an empty string for every row, so all rows compare
			// equal and the sort leaves them in place.
			default:
                return "";
		}
	}	
}
