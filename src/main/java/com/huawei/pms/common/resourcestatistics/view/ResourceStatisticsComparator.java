/*
 * Orders table rows, given as Lists whose first element is a StatisticsData, by one chosen column
 * and direction. compare takes the StatisticsData from each row. It compares columns 1 to 4
 * numerically and any other column by collating String values, then flips the sign for descending
 * order. Rows it cannot read count as equal, as do nulls, non-lists and any failure inside the
 * comparison, so a sort does not abort on them.
 */
package com.huawei.pms.common.resourcestatistics.view;

import com.huawei.pms.common.resourcestatistics.model.StatisticsData;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.List;

public class ResourceStatisticsComparator implements Comparator<Object>, Serializable
{

    private static final long serialVersionUID = 3598306978523344681L;

    /**
     * Column being sorted: 1 to 4 select a numeric count, and any other value falls back to
     * getValueForColumnIndex.
     */
    protected int iColumnIndex;

    /**
     * When false, every result is negated, e.g. counts 3 and 5 compare negative ascending and
     * positive descending.
     */
    protected boolean bIsAscending;

    /** Result returned when two values are treated as equal */
    private static final int EQUAL_COMPARE_RESULT = 0;

    public ResourceStatisticsComparator(int iCurrentColumn, boolean aIsAscending)
    {
    	iColumnIndex = iCurrentColumn;
        bIsAscending = aIsAscending;
    }

    public int compare(Object oFirstObject, Object oSecondObject)
    {
        try
        {
            if (null == oFirstObject || null == oSecondObject)
            {
                return EQUAL_COMPARE_RESULT;
            }
            // oFirstObject is not a instance of List
            if (!(oFirstObject instanceof List) || !(oSecondObject instanceof List))
            {
                return EQUAL_COMPARE_RESULT;
            }
            else
            {
            	// A failure here, such as an empty row list or a first element of another type, is
            	// caught below and the pair is treated as equal.
            	StatisticsData firstStat = (StatisticsData)((List)oFirstObject).get(0);
            	StatisticsData secStat = (StatisticsData)((List)oSecondObject).get(0);
                
				if (null == firstStat || null == secStat)
                {
                    return EQUAL_COMPARE_RESULT;
                }

                Object oFirstValue = null;
                Object oSecondValue = null;
                switch (iColumnIndex) {
                	case 1:
                		return compareInt(firstStat.getInstanceCount(), secStat.getInstanceCount());
                	case 2:
                		return compareDouble(firstStat.getCollectorEqRecordCount(), secStat.getCollectorEqRecordCount());
					case 3:
						return compareDouble(firstStat.getSubscribeCount(), secStat.getSubscribeCount());
					case 4:
						return compareDouble(firstStat.getEquRecordCount(), secStat.getEquRecordCount());
					default :
						// Column 0 reaches here, and its values are compared only when both are
						// Strings; otherwise the rows stay equal.
						oFirstValue = getValueForColumnIndex(firstStat, iColumnIndex);
		                oSecondValue = getValueForColumnIndex(secStat, iColumnIndex);
		                if(oFirstValue instanceof String && oSecondValue instanceof String)
		                    return compareString(oFirstValue, oSecondValue);
				}
                
                return EQUAL_COMPARE_RESULT;
            }

        }
        catch (Throwable rExp)
        {
            // Any Throwable is traced and swallowed, leaving the pair equal.
            DebugTracer.trace(rExp);
        }
        
        return EQUAL_COMPARE_RESULT;
    }

	/**
	 * Maps a column index to the raw value of a StatisticsData, returning an empty string for a
	 * null instance or an unknown index.
	 */
	public Object getValueForColumnIndex(StatisticsData oMtrInstance, int iColIndex)
	{
		if (null == oMtrInstance)
		{
			return "";
		}
		switch (iColIndex) {
			case 0:
				return oMtrInstance.getName();
			case 1:
				return oMtrInstance.getInstanceCount();
			case 2:
				return oMtrInstance.getCollectorEqRecordCount();
			case 3:
				return oMtrInstance.getSubscribeCount();
			case 4:
				return oMtrInstance.getEquRecordCount();
			default :
				return "";
		}

	}
    /**
     * Compares the string forms of the values, honouring the sort order.
     *
     * @param oFirstValue
     * @param oSecondValue
     * @return the comparison result
     */
    private int compareString(Object oFirstValue, Object oSecondValue)
    {
        // Uses the default locale's collator, so ordering follows locale rules rather than raw
        // character codes.
        int iReturnValue = Collator.getInstance().compare(oFirstValue.toString(), oSecondValue.toString());
        iReturnValue = (bIsAscending) ? iReturnValue : (iReturnValue * -1);

        return iReturnValue;
    }
    
    private int compareInt(int firstInt, int secondInt)
    {
        int iReturnValue = Integer.compare(firstInt, secondInt);
        iReturnValue = (bIsAscending) ? iReturnValue : (iReturnValue * -1);

        return iReturnValue;
    }
    
    private int compareDouble(double firstDouble, double secondDouble)
    {
        // Double.compare puts NaN after every other value and -0.0 before 0.0, so the ordering
        // stays total.
        int iReturnValue = Double.compare(firstDouble, secondDouble);
        iReturnValue = (bIsAscending) ? iReturnValue : (iReturnValue * -1);

        return iReturnValue;
    }


}
