package com.huawei.pms.common.util;

import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Singleton helper for formatting, validating and GMT-splitting time segments.
 */
public class PerfTimeSegmentUtilities
{
    /**
     * singleton instance of Time Segment Utilities Class
     */
    private static PerfTimeSegmentUtilities m_PerfTimeSegmentUtilities = null;

    /**
     * private constructor
     */
    private PerfTimeSegmentUtilities()
    {

    }

    /***************************************************************************
     * Method: getInstance Description: This method is used to get the Singleton
     * instance of the TimeSegmentUtilities class
     * @return The TimeSegmentUtilities object is returned.
     **************************************************************************/
    public static PerfTimeSegmentUtilities getInstance()
    {
        if (null == m_PerfTimeSegmentUtilities)
        {
            m_PerfTimeSegmentUtilities = new PerfTimeSegmentUtilities();
        }
        return m_PerfTimeSegmentUtilities;
    }

    /***************************************************************************
     * Method: getHourMinStringFromCalendar Desc This method is used to get the
     * Hour anad Minutes in the string format from the Calendar object
     * @param aTimeSegmentCalendar,
     * @return returns the string with Hour and minutes are separated by ":"
     **************************************************************************/
    public String getHourMinStringFromCalendar(Calendar aTimeSegmentCalendar)
    {

        DebugTracer.trace(1, this.getClass().getName(), "getHourMinStringFromCalendar",
                "Entering the getHourMinStringFromCalendar()");
        
        int l_hour = aTimeSegmentCalendar.get(Calendar.HOUR_OF_DAY);
        int l_min = aTimeSegmentCalendar.get(Calendar.MINUTE);

        // Zero-padding keeps a fixed "HH:mm" width, so 9:05 becomes "09:05". isTimeSegmentValid
        // relies on this so that string order matches time order.
        String l_timeSegValue = (l_hour < 10 ? "0" : "") + l_hour + ":"
                + (l_min < 10 ? "0" : "") + l_min;
            
        DebugTracer.trace(1, this.getClass().getName(), "getHourMinStringFromCalendar",
                "Exiting the getHourMinStringFromCalendar()");

        return l_timeSegValue;
    }

    /**
     * This method is written to transform the Time Segment timings from local
     * time to GMT by handling the changes that may occur in Date.
     * 
     * @param aTimeSegment
     * @return
     */
    public ArrayList<TimeSegment> convertTimeSgmToGMT(TimeSegment aTimeSegment)
    {
    	DebugTracer.trace(1, this.getClass().getName(), "createTimeSgmListObject",
                "Entering createTimeSgmListObject");
    	
        ArrayList<TimeSegment> l_timeSegmentList = new ArrayList<TimeSegment>();
        
        Calendar l_gmtstTime = Calendar.getInstance();
        Calendar l_gmtendTime = Calendar.getInstance();

        l_gmtstTime.setTime(aTimeSegment.getTimeSegStartTime().getTime());
        l_gmtendTime.setTime(aTimeSegment.getEndTime().getTime());
        // Seconds are cleared so that only hour and minute carry into the resulting segments;
        // milliseconds are left unchanged.
        l_gmtstTime.set(Calendar.SECOND, 0);
        l_gmtendTime.set(Calendar.SECOND, 0);

        TimeDateFormatUtil.switchGMTCalendar(l_gmtstTime);
        TimeDateFormatUtil.switchGMTCalendar(l_gmtendTime);

        /*
         * Logic to split the time segment if the start date and the end date
         * are different.
         */
        int l_hour = 0;
        int l_min = 0;

        // The split is decided on the switched calendars and compares only the day of month. A
        // segment that crosses a date becomes [start, 23:59] and [00:00, end]; for example, 22:00
        // to 02:00 becomes 22:00–23:59 and 00:00–02:00.
        if (l_gmtstTime.get(Calendar.DATE) != l_gmtendTime.get(Calendar.DATE))
        {

            l_hour = l_gmtstTime.get(Calendar.HOUR_OF_DAY);
            l_min = l_gmtstTime.get(Calendar.MINUTE);

            // A new GregorianCalendar holds the current date and clock time, and only hour and
            // minute are overwritten. The returned segments therefore carry today's date, seconds
            // and milliseconds, not those of the switched times.
            Calendar l_startTime1 = new GregorianCalendar();
            l_startTime1.set(Calendar.HOUR_OF_DAY, l_hour);
            l_startTime1.set(Calendar.MINUTE, l_min);

            l_hour = 23;
            l_min = 59;

            Calendar l_enTime1 = new GregorianCalendar();
            l_enTime1.set(Calendar.HOUR_OF_DAY, l_hour);
            l_enTime1.set(Calendar.MINUTE, l_min);

            TimeSegment l_timeSegment1 = new TimeSegment();
            l_timeSegment1.setTimeSegStartTime(l_startTime1);
            l_timeSegment1.setEndTime(l_enTime1);
            l_timeSegmentList.add(l_timeSegment1);

            l_hour = 0;
            l_min = 0;

            Calendar l_startTime2 = new GregorianCalendar();
            l_startTime2.set(Calendar.HOUR_OF_DAY, l_hour);
            l_startTime2.set(Calendar.MINUTE, l_min);

            l_hour = l_gmtendTime.get(Calendar.HOUR_OF_DAY);
            l_min = l_gmtendTime.get(Calendar.MINUTE);

            Calendar l_enTime2 = new GregorianCalendar();
            l_enTime2.set(Calendar.HOUR_OF_DAY, l_hour);
            l_enTime2.set(Calendar.MINUTE, l_min);

            TimeSegment l_timeSegment2 = new TimeSegment();
            l_timeSegment2.setTimeSegStartTime(l_startTime2);
            l_timeSegment2.setEndTime(l_enTime2);
            l_timeSegmentList.add(l_timeSegment2);

        }
        else if (l_gmtstTime.get(Calendar.DATE) == l_gmtendTime.get(Calendar.DATE))
        {
            /**
             * if (Start time is Date is equal to end time date) then no need
             * for splitting the time segment.
             */

            l_hour = l_gmtstTime.get(Calendar.HOUR_OF_DAY);
            l_min = l_gmtstTime.get(Calendar.MINUTE);

            Calendar l_startTime = new GregorianCalendar();
            l_startTime.set(Calendar.HOUR_OF_DAY, l_hour);
            l_startTime.set(Calendar.MINUTE, l_min);

            l_hour = l_gmtendTime.get(Calendar.HOUR_OF_DAY);
            l_min = l_gmtendTime.get(Calendar.MINUTE);

            Calendar l_endTime = new GregorianCalendar();
            l_endTime.set(Calendar.HOUR_OF_DAY, l_hour);
            l_endTime.set(Calendar.MINUTE, l_min);

            TimeSegment l_timeSegment = new TimeSegment();
            l_timeSegment.setTimeSegStartTime(l_startTime);
            l_timeSegment.setEndTime(l_endTime);
            l_timeSegmentList.add(l_timeSegment);
        }

        DebugTracer.trace(1, this.getClass().getName(), "createTimeSgmListObject",
                "Exiting createTimeSgmListObject");

        return l_timeSegmentList;
    }

    /**
     * This method is for checking the time segment values are valid or not.
     * 
     * @param aTimeSegment
     * @return true if (end time >= start time) false if (start time > end time)
     */
    public boolean isTimeSegmentValid(TimeSegment aTimeSegment)
    {
        boolean retValue = false;
        // Only hour and minute are compared, as fixed-width strings; dates are ignored, and equal
        // start and end times count as valid.
        String l_StartTime = getHourMinStringFromCalendar(aTimeSegment.getTimeSegStartTime());
        String l_EndTime = getHourMinStringFromCalendar(aTimeSegment.getEndTime());

        if (l_EndTime.compareToIgnoreCase(l_StartTime) >= 0)
        {
            retValue = true;
        }
        return retValue;
    }
}
