package com.huawei.pms.monitorconfiguration.common;

import java.util.Calendar;

/**
 * Model which holds date range information.
 *  
 */
public class DateRangeModel {

    /**
     * The start date
     */
    private Calendar m_oStartDate = null;

    /**
     * The end date
     */
    private Calendar m_oEndDate = null;

    /**
     * ctor
     * 
     */
    public DateRangeModel() {

    }

    /**
     * Gets the the start date
     * 
     * @return start date
     */
    public Calendar getStartDate() {
        return m_oStartDate;
    }

    /**
     * Sets the start date
     * 
     * @param oStartDate
     */
    public void setStartDate(Calendar oStartDate) {
        // Stored as given, null allowed and not copied; nothing here checks that the start date
        // precedes the end date.
        m_oStartDate = oStartDate;
    }

    /**
     * Gets the end date
     * 
     * @return end date
     */
    public Calendar getEndDate() {
        return m_oEndDate;
    }

    /**
     * Sets the end date
     * 
     * @param oEndDate
     */
    public void setEndDate(Calendar oEndDate) {
        m_oEndDate = oEndDate;
    }
}
