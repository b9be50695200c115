package com.huawei.pms.advancedsynchronization.model;

import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.text.Collator;
import java.util.Calendar;
import java.util.Comparator;

/**
 * This class is to perform Sorting on Synchronization table
 * 
 * 
 */
class PerfSynchResTableComparator implements Comparator<PerfSynchResourceInfo>, Serializable
{
	/**
	 * Fixed so that serialized comparators stay compatible.
	 */
	private static final long serialVersionUID = -4727916342273940716L;
	// The index of the table column to sort by
    private int mColIndex = -1;
    private boolean isAscending;

    /**
     * This is a constructor to create an object of PerfSynchResTableComparator class 
     * 
     * @param columnIndex
     * @param isAscending
     */
    PerfSynchResTableComparator(int columnIndex, boolean isAscending)
    {
        this.mColIndex = columnIndex;
        this.isAscending = isAscending;
    }

    
    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(PerfSynchResourceInfo oFirstResInfo,PerfSynchResourceInfo oSecondResInfo)
    {
        int iReturnValue = 0;
        // Null entries are not passed through validateSort, so they sort before non-null entries
        // in both directions.
        if(null == oFirstResInfo && null == oSecondResInfo)
        	iReturnValue = 0;
        else if(null != oFirstResInfo && null == oSecondResInfo)
         	iReturnValue = 1;
        else if(null == oFirstResInfo&& null != oSecondResInfo)
        	iReturnValue = -1;
        else 
        	iReturnValue = compareColumnValue(oFirstResInfo,oSecondResInfo);
        
        return iReturnValue;
    }

    /**
     * This method is used for specifying how to compare columns value
     * of synchronization table when sorting.
     * 
     * 
     * @param oFirstResInfo
     * @param oSecondResInfo
     * @return int
     */
    private int compareColumnValue(PerfSynchResourceInfo  oFirstResInfo, PerfSynchResourceInfo  oSecondResInfo)
    {
        int iReturnValue = 0;
    	// The OPTION (2) and SYNCH_REMOVE (8) columns have no case and reach the default.
    	switch (mColIndex)
        {
    		case PerfResSynchUtil.COLINDEX_RESTYPENAME:
    			iReturnValue = compareResTypeInfo(oFirstResInfo, oSecondResInfo);
    			break;
        case PerfResSynchUtil.COLINDEX_RESOURCENAME:
            // getParentRes must be non-null on both entries, as must the name it returns.
            iReturnValue = compareString(oFirstResInfo.getParentRes().getResName(), oSecondResInfo.getParentRes().getResName());
            break;
        case PerfResSynchUtil.COLINDEX_PROGRESS:
            iReturnValue = compareInteger(oFirstResInfo.getSynchProgres(), oSecondResInfo.getSynchProgres());
            break;
        case PerfResSynchUtil.COLINDEX_START_TIME:
            iReturnValue = compareDate(oFirstResInfo.getStartTime(), oSecondResInfo.getStartTime());
            break;
        case PerfResSynchUtil.COLINDEX_END_TIME:
            iReturnValue = compareDate(oFirstResInfo.getEndtime(), oSecondResInfo.getEndtime());
            break;
        case PerfResSynchUtil.COLINDEX_SYNCH_STATES://column index for state name
        {
            // getSynchResult must be non-null on both entries.
            String fstState = oFirstResInfo.getSynchResult().computeSynchState();
            String sndState = oSecondResInfo.getSynchResult().computeSynchState();
            iReturnValue = compareString(fstState, sndState);
            break;
        }
        case PerfResSynchUtil.COLINDEX_SYNCH_RESULT://column index for detail
        {
            String fstReason = oFirstResInfo.getSynchResult().computeSynchReason();
            String sndReason = oSecondResInfo.getSynchResult().computeSynchReason();
            iReturnValue = compareString(fstReason, sndReason);
            break;
        }
        default:
            // Every pair compares equal here.
            DebugTracer.trace("Invalid column index " + mColIndex);

        }
        return iReturnValue;
    }
    
    /**
     * Method to compare the resource type names.
     * 
     * @param oFirstResInfo
     * @param oSecondResInfo
     * @return
     */
    private int compareResTypeInfo(PerfSynchResourceInfo  oFirstResInfo, PerfSynchResourceInfo  oSecondResInfo)
	{
    	// Entries whose type info lookup returns null sort first. As in compare, those results
    	// skip validateSort and keep that position in both directions.
    	int firstResTypeID = oFirstResInfo.getResTypeID();
    	ResourceTypeInfo firstResTypeInfo = PMSUtil.getResourceTypeInfo(firstResTypeID);
    	int scndResTypeID = oSecondResInfo.getResTypeID();
    	ResourceTypeInfo scndResTypeInfo = PMSUtil.getResourceTypeInfo(scndResTypeID);
    	
		int iReturnValue = 0;
        
        if (null != firstResTypeInfo && null != scndResTypeInfo)
            iReturnValue = compareString(firstResTypeInfo.getResTypeName(), scndResTypeInfo.getResTypeName());
        else if (null != firstResTypeInfo && null == scndResTypeInfo)
            iReturnValue = 1;
        else if (null == firstResTypeInfo && null != scndResTypeInfo)
            iReturnValue = -1;
        else
            iReturnValue = 0;

        return iReturnValue;
    }


    /**
     * Method to compareString value.
     * 
     * @param oFirstValue
     * @param oSecondValue
     * @return
     */
    private int compareString(String oFirstValue, String oSecondValue)
    {
        // Both values are lowercased with the ResourceMng locale, then ordered by a Collator for
        // the default locale. A null value throws NullPointerException.
        Collator collator = Collator.getInstance();
        int iReturnValue = collator.compare(oFirstValue.toLowerCase(ResourceMng.getInstance().getLocale()), oSecondValue.toLowerCase(ResourceMng.getInstance()
                .getLocale()));

        return validateSort(iReturnValue);
    }
    /**
     * Method to compare interger value.
     * 
     * @param iFstVal
     * @param iSndVal
     * @return
     */
    private int compareInteger(int iFstVal, int iSndVal)
    {
        int iReturnValue = 0;
        if (iFstVal != iSndVal)
            iReturnValue = iFstVal > iSndVal ? 1 : -1;
        return validateSort(iReturnValue);
    }
    /**
     * Method to compare the two Dates.
     * 
     * @param iFstDate
     * @param iSndDate
     * @return
     */
    private int compareDate(Calendar iFstDate, Calendar iSndDate)
    {
        int iReturnValue = 0;
        // A null date sorts before any non-null date in both directions; two nulls are equal.
        if (null != iFstDate && null != iSndDate)
        {
            iReturnValue = iFstDate.compareTo(iSndDate);
        }
        else if (null != iFstDate)
            return 1;
        else if (null != iSndDate)
            return -1;
        return validateSort(iReturnValue);
    }
    
	/**
	 * Method to check for the table sort order
	 * @param iReturnValue
	 * @return
	 */
	private int validateSort(int iReturnValue) 
	{
		// Negates the result when isAscending is false.
		iReturnValue = isAscending ? iReturnValue : iReturnValue * -1;
		return iReturnValue;
	}
}
