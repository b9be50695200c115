package com.huawei.pms.schedulepolicy.data;

/**
 * SchePolicyDataModel
 *         This Class Maintains the data of a single schedule policy. For example
 *         an object of type SchePolicyDataModel class will represent a single
 *         schedule created/viewed/edited.
 */
public class SchePolicyDataModel
{
    /**
     * Defaults to 0 until an ID is assigned.
     */
    private int iSchPolicyID = 0;
    private String strSchPolicyName = null;// Schedule Name
    /**
     * The policy comparator treats any value other than 0 or 1 as monthly.
     */
    private int iRepeatPeriod = 0;// Schedule Repeat Period. 0 - Daily | 1 - Weekly | 2 - Monthly
    private String[] strArrRepeatDays = null;// For Weekly & Monthly this specifies the days.
    /**
     * The first, second and third start/end pairs are free-form strings, and no format or ordering
     * between them is checked here.
     */
    private String strFstStartTimeSegment = null;// Schedule Starting Time segment
    private String strFstEndTimeSegment = null;// Schedule End Time segment

    private String strScndStartTimeSegment = null;// Schedule Start Time segment
    private String strScndEndTimeSegment = null;// Schedule End Time segment
    
    private String strThrdStartTimeSegment = null;// Schedule Start Time segment
    private String strThrdEndTimeSegment = null;// Schedule End Time segment


    /*
     * Schedule policy ID
     */
    public int getScheduleID()
    {
        return iSchPolicyID;
    }

    /*
     * Schedule policy ID
     */
    public void setScheduleID(int aSchID)
    {
        iSchPolicyID = aSchID;
    }

    /*
     * Schedule Name
     */
    public String getScheduleName()
    {
        return strSchPolicyName;
    }

    /*
     * Schedule Name
     */
    public void setScheduleName(String aSchName)
    {
        strSchPolicyName = aSchName;
    }

    /*
     * Repeat Period
     */
    public int getRepeatPeriod()
    {
        return iRepeatPeriod;
    }

    /*
     * Repeat Period
     */
    public void setRepeatPeriod(int aRepeatPeriod)
    {
        iRepeatPeriod = aRepeatPeriod;
    }

    /*
     * Repeat Days
     */
    public String[] getRepeatDays()
    {
        // Both accessors copy the array, so callers cannot change the stored days. setRepeatDays
        // must have been called with a non-null array first, or either call throws
        // NullPointerException.
        return strArrRepeatDays.clone();
    }

    /*
     * Repeat Days
     */
    public void setRepeatDays(String[] aRptDays)
    {
        strArrRepeatDays = aRptDays.clone();
    }

    /*
     * Schedule Start Time
     */
    public String getFstStartTimeSegmnt()
    {
        return strFstStartTimeSegment;
    }

    /*
     * Schedule Start Time
     */
    public void setFstStartTimeSegmnt(String aTimeSeg)
    {
        strFstStartTimeSegment = aTimeSeg;
    }

    /*
     * Schedule End Time
     */
    public String getFstEndTimeSegmnt()
    {
        return strFstEndTimeSegment;
    }

    /*
     * Schedule End Time
     */
    public void setFstEndTimeSegmnt(String aTimeSeg)
    {
        strFstEndTimeSegment = aTimeSeg;
    }
    
    /*
     * Schedule Start Time
     */
    public String getSndStartTimeSegmnt()
    {
        return strScndStartTimeSegment;
    }

    /*
     * Schedule Start Time
     */
    public void setSndStartTimeSegmnt(String aTimeSeg)
    {
        strScndStartTimeSegment = aTimeSeg;
    }

    /*
     * Schedule End Time
     */
    public String getSndEndTimeSegmnt()
    {
        return strScndEndTimeSegment;
    }

    /*
     * Schedule End Time
     */
    public void setSndEndTimeSegmnt(String aTimeSeg)
    {
        strScndEndTimeSegment = aTimeSeg;
    }

	/**
	 * Third start/end segment pair, stored as given, with null allowed.
	 */
	public String getThrdStartTimeSegmnt() {
		return strThrdStartTimeSegment;
	}

	public void setThrdStartTimeSegmnt(String strThrdStartTime) {
		this.strThrdStartTimeSegment = strThrdStartTime;
	}

	public String getThrdEndTimeSegmnt() {
		return strThrdEndTimeSegment;
	}

	public void setThrdEndTimeSegmnt(String strThrdEndTime) {
		this.strThrdEndTimeSegment = strThrdEndTime;
	}
}
