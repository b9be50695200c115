package com.huawei.pms.common.util;

import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.util.Calendar;

/**
 * Static helpers that switch time strings between 24-hour "HH:mm" and 12-hour form with the
 * current AM/PM symbols, and compare calendar dates.
 */
public class PerfTimeFormatUtil
{

    /**
     * Converts a 24-hour "HH:mm" time string into the 12-hour format with the
     * current AM/PM symbol. Strings already ending with an AM/PM symbol are
     * returned unchanged.
     * @param aDate
     * @return the time in 12-hour format, or null if the input is null
     */
    public static String getProperFormat(String aDate)
    {
        DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getProperFormat()", "Entering getProperFormat");
        if(null == aDate)
        {
            DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getProperFormat()", "Input Date String is null");
            return null;
        }
        StringBuffer tempRetBuff = new StringBuffer(0);
        String strAM = TimeDateFormatUtil.getCurAmFormatSymbol();
        String strPM = TimeDateFormatUtil.getCurPmFormatSymbol();

        if(aDate.endsWith(strAM) || aDate.endsWith(strPM))
        {
            // no change is needed
            tempRetBuff.append(aDate);
        }
        else
        {
            String strAmPm = null;
            // Fixed positions assume "HH:mm" at the start; a shorter string throws
            // StringIndexOutOfBoundsException and a non-numeric hour throws NumberFormatException.
            String strHour = aDate.substring(0,2);
            String strMinute = aDate.substring(3,5);

            int nHour = Integer.parseInt(strHour);
            // Hours 12 to 23 are PM: 12 stays 12 and 13 becomes 1. Hours below 12 keep their
            // value, so 00:30 becomes "00:30 AM".
            if( 12 <= nHour)
            {
                strAmPm = strPM;
                if(12 == nHour)
                    nHour = 12;
                else
                    nHour = nHour - 12;
            }
            else
            {
                strAmPm = strAM;
                // no change to hour
            }
            strHour = Integer.toString(nHour);
            // Padding keeps the two-digit hour width, for example 1 becomes "01".
            if(1 == strHour.length())
            {
                strHour = '0' + strHour;
            }
            tempRetBuff.append(strHour);
            tempRetBuff.append(':');
            tempRetBuff.append(strMinute);
            tempRetBuff.append(' ');
            tempRetBuff.append(strAmPm);
        }

        DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getProperFormat()", "Leaving getProperFormat");
        return tempRetBuff.toString();
    }

    /**
     * Converts a 12-hour time string ending with an AM/PM symbol into the
     * 24-hour "HH:mm" format. Other strings are returned unchanged.
     * @param aDate
     * @return the time in 24-hour format, or null if the input is null
     */
    public static String getNormalFormat(String aDate)
    {
        DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getNormalFormat()",
                "Entering getNormalFormat");

        if(null == aDate)
        {
            DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getNormalFormat()",
                    "Input date string is null");
            return null;
        }

        StringBuffer strBuffReturn = new StringBuffer(0);
        String strAM = TimeDateFormatUtil.getCurAmFormatSymbol();
        String strPM = TimeDateFormatUtil.getCurPmFormatSymbol();
        // check for AM//PM foramt
        if(aDate.endsWith(strAM) || aDate.endsWith(strPM))
        {
            // Same fixed "HH:mm" positions as getProperFormat; the AM/PM symbol only needs to end
            // the string.
            String strHour = aDate.substring(0,2);
            String strMinute = aDate.substring(3,5);

            int nHour = Integer.parseInt(strHour);
            if( aDate.endsWith(strAM) )
            {
                // 12 AM is midnight and becomes 00; other AM hours are kept.
                if( 12 == nHour )
                    nHour = 0;
            }
            else if(aDate.endsWith(strPM))
            {
                // 12 PM stays 12; other PM hours gain 12, so "01:15 PM" becomes "13:15".
                if(12 != nHour)
                    nHour = nHour + 12;
            }
            strHour = Integer.toString(nHour);
            if(1 == strHour.length())
            {
                strHour = '0' + strHour;
            }
            strBuffReturn.append(strHour);
            strBuffReturn.append(":");
            strBuffReturn.append(strMinute);
        }
        else
        {
            // no change is needed
            strBuffReturn.append(aDate);
        }

        DebugTracer.trace(1, "UMSPerfTimeFormatUtil", "getNormalFormat()",
                "Leaving getNormalFormat");
        return strBuffReturn.toString();
    }

    /*
    * This method is used to get the date time object in current format *
    */
    public static String getDateTimeInCurrentFormat()
    {
        int nCurrentDateFormat = TimeDateFormatUtil.getCurDateFormat();
        int nCurrentTimeFormat = TimeDateFormatUtil.getCurTimeFormat();
        StringBuffer strDateTime = new StringBuffer(0);

        strDateTime.append(TimeDateFormatUtil.getFormatDate(Calendar.getInstance(),"",nCurrentDateFormat));
        strDateTime.append(TimeDateFormatUtil.getFormatTime(Calendar.getInstance(),"","","",nCurrentTimeFormat));
        return strDateTime.toString();
    }

    /**
     * @param aDate- takes calendar date as input
     */
    public static String convertDateToString(Calendar aDate)
    {
        DebugTracer.trace(1, "UMSPerfViewMMLTaskDlg", "convertDateToString", " Entering convertDateToString");
        if (aDate != null)
        {

            Calendar dateTime = Calendar.getInstance();
            dateTime.clear();

            // The string is formatted from a new calendar set to the zonal date of the input's
            // time, not from the input calendar itself.
            dateTime.setTime(PerfCommonUtil.getZonalDate(aDate.getTime()));

            String strDate = TimeDateFormatUtil.getFormatDate(dateTime);
            DebugTracer.trace(1, "UMSPerfViewMMLTaskDlg", "convertDateToString", " Exitiing convertDateToString");
            return strDate;
        }
        DebugTracer.trace(1, "UMSPerfViewMMLTaskDlg", "convertDateToString", " Input calendat date is null");
        return null;
    }
    /*
     * checks whether both dates fall in the same year
     */
    public static boolean isRecentYear(Calendar da1, Calendar da2)
    {
        boolean isRecentYear = false;

        // Only the YEAR field is compared, so any two dates in the same calendar year give true,
        // whatever their order or distance.
        if (da1.get(Calendar.YEAR) == da2.get(Calendar.YEAR))
        {
            isRecentYear = true;
        }
        else
        {
            isRecentYear = false;
        }
        return isRecentYear;
    }
    /*
     * This method is to check difference of at most one day within the same week
     */
    public static boolean isRecent1Day(Calendar da1, Calendar da2)
    {
        // WEEK_OF_YEAR follows each calendar's own first-day-of-week setting. Since getDaysBetween
        // is negative when da2 is earlier, any earlier da2 in the same week also passes.
        if (da1.get(da1.YEAR) == da2.get(da2.YEAR)
                && da1.get(da1.WEEK_OF_YEAR) == da2.get(da2.WEEK_OF_YEAR))
        {
            if (PerfTimeFormatUtil.getDaysBetween(da1, da2) <= 1)
            {
                return true;
            }
        }
        return false;
    }
    /*
     * This method is to check difference between 7 days
     */
    public static boolean isRecent1Week(Calendar da1, Calendar da2)
    {
        // The limit is inclusive (7 days passes), and dates in different years give false even if
        // they are one day apart.
        if (da1.get(da1.YEAR) == da2.get(da2.YEAR))
        {
            if (PerfTimeFormatUtil.getDaysBetween(da1, da2) <= 7)
            {
                return true;
            }
        }
        return false;
    }
    /*
     * This method is to check difference between 30 days
     */
    public static boolean isRecent1Month(Calendar da1, Calendar da2)
    {
        // The 30-day limit is inclusive; dates in different years give false.
        if (da1.get(da1.YEAR) == da2.get(da2.YEAR))
        {
            if (PerfTimeFormatUtil.getDaysBetween(da1, da2) <= 30)
            {
                return true;
            }
        }

        return false;
    }

    /*
     * This is used to get the date differnece between two dates
     */
    public static int getDaysBetween(Calendar fromTime, Calendar toTime)
    {
        // This is positive when toTime is later. Example: 2023-12-31 (day 365) to 2024-01-01 (day
        // 1) gives 1 - 365 = -364, plus 365 days for 2023, which is 1.
        int days = toTime.get(Calendar.DAY_OF_YEAR)
                - fromTime.get(Calendar.DAY_OF_YEAR);
        int y2 = toTime.get(Calendar.YEAR);
        // fromTime must not be in a later year than toTime; the loop moves it forward one year at
        // a time until the years match.
        if (fromTime.get(Calendar.YEAR) != y2)
        {
            // The clone keeps the add calls below from changing the caller's calendar.
            fromTime = (Calendar) fromTime.clone();
            do
            {
                days += fromTime.getActualMaximum(Calendar.DAY_OF_YEAR);
                fromTime.add(Calendar.YEAR, 1);
            }while (fromTime.get(Calendar.YEAR) != y2);
        }
        return days;
    }
    /**
     * Returns the number of whole hours by which startTime is later than
     * endTime, or 0 if the difference does not exceed one hour.
     * @param startTime
     * @param endTime
     * @return
     */
    public static int geHourBetween(Calendar startTime, Calendar endTime)
    {
        int iHourCount = 0;

        long l_FromMilliSec = startTime.getTimeInMillis();
        long l_ToMilliSec = endTime.getTimeInMillis();

        long l_diffSec = l_FromMilliSec - l_ToMilliSec;
        // Strictly more than one hour is needed: exactly 1 hour gives 0, and 2.5 hours truncates
        // to 2. If startTime is earlier than endTime, the result is 0.
        if (3600000L < l_diffSec)
        {
            iHourCount = (int) (l_diffSec / 3600000);
        }
        return iHourCount;
    }
}
