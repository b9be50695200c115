/*
 * Builds a one-line text for a schedule policy: a localized period label with its days, followed
 * by up to three time segments. getPolicyDayDetails writes the period part into a buffer and
 * passes that buffer to addTimeDetails. addTimeDetails calls addOneTimeDetails for segments 1, 2
 * and 3 in that order, and each segment is appended only if its end time is set.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

/**
 * SchedulePolicyUtil class is responsible for maintain the Schedule Policy Details.
 */

public final class SchedulePolicyUtil
{
    /**
     * Private constructor; all members are static.
     */
    private SchedulePolicyUtil()
    {

    }  
    
    /**
     * This method is used to return the policy day format from repeatPeriod(i.e., daily, weekly and monthly)
     * @param schePolicyDataModel
     * @return the policy day and time segment description
     */
    public static String getPolicyDayDetails(SchePolicyDataModel schePolicyDataModel)
    {
       DebugTracer.trace(1, "pms SchedulePolicyUtil", "getPolicyDayDetails", "enter getPolicyDayDetails" );
       final PerfResourceMgr resourceMgr = PerfResourceMgr.getInstance();
        final StringBuffer strBufferPolicyDay = new StringBuffer();

        // Repeat period 0, 1 or 2 selects the daily, weekly or monthly label; any other value adds
        // no day part, only the time segments.
        if (0 == schePolicyDataModel.getRepeatPeriod())
        {
            strBufferPolicyDay.append(resourceMgr.getResString("DAILY_POLICY"));
            strBufferPolicyDay.append('-');
        }        
        else if (1 == schePolicyDataModel.getRepeatPeriod())
        {
            strBufferPolicyDay.append(resourceMgr.getResString("WEEKLY_POLICY"));
            strBufferPolicyDay.append("-[");
            int weekDay=0;
            final String[] strRepeatDays = schePolicyDataModel.getRepeatDays();
            for (int i = 0; i < strRepeatDays.length; i++)
            {
	    // Weekly entries longer than one character are appended unchanged; a single-character
	    // entry is read as a 1-based day number, e.g. "3" becomes index 2 for
	    // PerfConstants.getDay. A single non-digit character throws NumberFormatException here.
	    if(strRepeatDays[i].length() > 1)
		{
		    	strBufferPolicyDay.append(strRepeatDays[i]);
	    	}
            		else
            		{
    			weekDay = Integer.parseInt(strRepeatDays[i]) - 1;
                		strBufferPolicyDay.append(PerfConstants.getDay(weekDay));
             }
                
                // A comma goes between days but not after the last, e.g. two days give "[d1,d2]".
                if (i < strRepeatDays.length - 1)
                {
                    strBufferPolicyDay.append(',');
                }
            }
            strBufferPolicyDay.append(']');
        }
        else if (2 == schePolicyDataModel.getRepeatPeriod())
        {
            strBufferPolicyDay.append(resourceMgr.getResString("MONTHLY_POLICY"));
            strBufferPolicyDay.append("-[");

            final String[] strRepeatDays = schePolicyDataModel.getRepeatDays();
            for (int i = 0; i < strRepeatDays.length; i++)
            {

                // Monthly days are appended unchanged, e.g. ["1","15"] gives "[1,15]".
                strBufferPolicyDay.append(strRepeatDays[i]);
                
                if (i < strRepeatDays.length - 1)
                {
                    strBufferPolicyDay.append(',');
                }
            }
            strBufferPolicyDay.append(']');
        }        

        addTimeDetails(schePolicyDataModel, strBufferPolicyDay);
        
        DebugTracer.trace(1, "pms SchedulePolicyUtil", "getting the policy date", "Exting getPolicyDayDetails"  );
        return strBufferPolicyDay.toString();
    }    
    
    
   
    /**
     * Concatenate the time details 
     *
     * @param schePolicyDataModel 
     * @param strBufferPolicyDay 
     */
    private static void addTimeDetails(SchePolicyDataModel schePolicyDataModel, StringBuffer strBufferPolicyDay)
    {
    	// These numbers label the segments in the output as 1, 2 and 3.
    	int firstIndex = 1;
        int secondIndex = 2;
        int thirdIndex = 3;
        
        // First Time Segment
        
        addOneTimeDetails( schePolicyDataModel.getFstStartTimeSegmnt(), schePolicyDataModel.getFstEndTimeSegmnt(),
        		strBufferPolicyDay, firstIndex);
       
    	//Second Time Segment        
        addOneTimeDetails( schePolicyDataModel.getSndStartTimeSegmnt(), schePolicyDataModel.getSndEndTimeSegmnt(),
        		strBufferPolicyDay, secondIndex);
        
    	//Third Time Segment
        addOneTimeDetails( schePolicyDataModel.getThrdStartTimeSegmnt(), schePolicyDataModel.getThrdEndTimeSegmnt(),
        		strBufferPolicyDay, thirdIndex);   
    }
    
    /**
     * Get The concatenated time for each segment
     *
     * @param startTime
     * @param endTime 
     * @param strBufferPolicyDay 
     * @param index 
     */
    private static void addOneTimeDetails(String startTime, String endTime, StringBuffer strBufferPolicyDay, int index )
    {
    	String strdefaultTime = "00:00";
    	// A null or "00:00" end time marks the segment as unused, and the segment is left out.
    	// Calling equals on the constant keeps this check null-safe even though it comes before
    	// the null test.
    	if (! strdefaultTime.equals(endTime) && endTime != null)
        {
        	// E.g. index 2, start "08:00", end "12:00" appends "-2[08:00-12:00]", with both times
        	// reformatted when AM/PM display is on.
        	strBufferPolicyDay.append('-').append(index).
        	append('[').append((convertTimeDisPlay(startTime))).append('-').
        	append((convertTimeDisPlay(endTime))).append(']');
        }
    }
    
    private static String convertTimeDisPlay(String time)
    {
        // With AM/PM display enabled the time is reformatted by PerfTimeFormatUtil; otherwise the
        // input is returned unchanged.
        if (true == TimeDateFormatUtil.isAM_PMEnable())
        {
            return PerfTimeFormatUtil.getProperFormat(time);
        }
        return time;
    }
}
