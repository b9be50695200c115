package com.huawei.pms.schedulepolicy.data;

import java.util.Calendar;

/**
 * Holds the schedule for one monitored resource, and every field starts as null.
 */
public class SchDataMonitorModel
{
    private String m_resName  = null;// Resource name 
    private Calendar m_StartTime = null;// Schedule Monitor Start Time
    private Calendar m_EndTime = null;// Schedule Monitor End Time
    /**
     * Kept as a display string, and it is not parsed or validated here.
     */
    private String m_Gran = null;// Schedule Monitoring Granularity in Mins/Secs



    /**
     * SchDataMonitorModel Constructor.
     */
    public SchDataMonitorModel()
    {
        super();
    }

    /**
     * setResourceName
     * 
     * @param strResName Resource Name
     */
    public void setResourceName(String strResName)
    {
        m_resName = strResName;
    }

    /**
     * getResName
     * 
     * @return Resource Name
     */
    public String getResName()
    {
        return m_resName;
    }

    /**
     * getStartTime
     * 
     * @return Schedule Monitor Start Time 
     */
    public Calendar getStartTime()
    {
        return m_StartTime;
    }

    /**
     * setStartTime
     * 
     * @param calendarStartTime Schedule Monitor Start Time 
     */
    public void setStartTime(Calendar calendarStartTime)
    {
        // The Calendar is stored by reference, so later changes made through the caller's object,
        // or through the getter's result, alter this model's time.
        this.m_StartTime = calendarStartTime;
    }

    /**
     * getEndTime
     * 
     * @return Schedule Monitor End Time 
     */
    public Calendar getEndTime()
    {
        return m_EndTime;
    }

    /**
     * setEndTime
     * 
     * @param calendarEndTime Schedule Monitor End Time  
     */
    public void setEndTime(Calendar calendarEndTime)
    {
        // The end time is neither checked against the start time nor copied.
        this.m_EndTime = calendarEndTime;
    }

    /**
     * getGran
     * 
     * @return Schedule Monitoring Granularity in Mins/Secs
     */
    public String getGran()
    {
        return m_Gran;
    }

    /**
     * setGran
     * 
     * @param strGran Schedule Monitoring Granularity in Mins/Secs
     */
    public void setGran(String strGran)
    {
        this.m_Gran = strGran;
    }
}
