package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.util.Calendar;

public class TimeUtil {
    
    private static final int FIVE = 5;
    
    private static final int TEN = 10;
    
    private static final int FIFTEEN = 15;
    
    private static final int THIRTY = 30;
    
    private static final int SIXTY = 60;
    /**
     * gets the integer val for the granularity.
     * @param gran
     * @return granularity in minutes, or -1 if unknown
     */
    static int getGranularity(String gran)
    {
        // The checks run in this order, so any text starting with "5" (for example "50") returns
        // FIVE. "15" does not start with "5", so it falls through to FIFTEEN. An hour value is
        // recognised only by the localised "Hour" suffix. Anything else returns -1, and a null
        // argument throws.
        if(gran.startsWith("5"))
        {
            return FIVE;
        }
        else if(gran.startsWith("10"))
        {
            return TEN;
        }
        else if(gran.startsWith("15"))
        {
            return FIFTEEN;
        }
        else if(gran.startsWith("30"))
        {
            return THIRTY;
        }
        else if (gran
                .endsWith(PerfResourceMgr.getInstance().getResString("Hour")))
        {
            return SIXTY;
        }
        return -1;
        
    }
    /**
     * Forms schedule Time with hours and minutes as its members
     * @param endTimeSegment
     * @return current date with hour and minute taken from the segment
     */
    static Calendar formCalTime(String endTimeSegment)
    {
        // Only the hour and minute are replaced, so the result keeps today's date and the current
        // seconds and milliseconds. For example, "17:45" becomes today at 17:45:ss.
        Calendar currentDate = Calendar.getInstance();
        String[] schedTime = endTimeSegment.split(":");
        // Bad input is traced, not thrown. For "08", the hour is set to 8 but the current minute
        // is kept. For "x:30", neither field changes.
        try
        {
            currentDate.set(Calendar.HOUR_OF_DAY,Integer.parseInt(schedTime[0]));
            currentDate.set(Calendar.MINUTE, Integer.parseInt(schedTime[1]));
        }
        catch(NumberFormatException e)
        {
            DebugTracer.trace(e);
        } catch (ArrayIndexOutOfBoundsException e)
        { 
            DebugTracer.trace(e);
        }
        return currentDate;
    }
    
}
