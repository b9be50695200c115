/*
 * Holds an integer event type, compared against the constants for an indicator selection or an
 * Escape key, together with the object that raised the event. The type can be reset later, while
 * the source is set only in the constructor.
 */
package com.huawei.pmsutility.monitortemplate.common;

public class IndicatorSelectionEvent
{
    /**
     * INDICATOR_SELECT_EVENT
     */
    public static final int INDICATOR_SELECT_EVENT = 0;
    /**
     * ESC_KEY_EVENT
     */
    public static final int ESC_KEY_EVENT = 1;
    private int iEventType;
    private Object source;

    public IndicatorSelectionEvent(int iEventType, Object oSource)
    {
        this.iEventType = iEventType;
        this.source = oSource;
    }

    /**
     * getEventType
     * 
     * @return int
     */
    public int getEventType()
    {
        return iEventType;
    }

    /**
     * setEventType
     * 
     * @param iEventType
     *            int
     */
    public void setEventType(int iEventType)
    {
        this.iEventType = iEventType;
    }

    /**
     * getSource
     * 
     * @return Object
     */
    public Object getSource()
    {
        return source;
    }

}
