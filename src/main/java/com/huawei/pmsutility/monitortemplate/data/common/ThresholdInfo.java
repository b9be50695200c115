/*
 * Holds one alarm threshold as plain strings: a trigger value, a clear value and an alarm level.
 * It also keeps a flag for whether this is the high or the low threshold, and a flag for whether
 * it is monitored. Nothing is parsed or checked, so each value is stored and returned exactly as
 * given.
 */
package com.huawei.pmsutility.monitortemplate.data.common;

public class ThresholdInfo
{
    /* Threshold Info */
    private String m_triggerValue =null;
    private String m_clearValue =null;
    private String m_AlarmLevel = null;
    /**
     * Set by the constructor to true for a high threshold or false for a low one, and setM_isHigh
     * can still change it later.
     */
    private boolean bIsHigh;
    private boolean bIsMonitor;
    
	public ThresholdInfo(boolean isHigh)
	{
		this.bIsHigh = isHigh;
	}
	
    public boolean getM_isHigh()
    {
        return this.bIsHigh;
    }
    
    public void setM_isHigh(boolean high)
    {
    	this.bIsHigh = high;
    }
    
    public boolean getM_isMonitor()
    {
    	return this.bIsMonitor;
    }
    
    public void setM_isMonitor(boolean monitor)
    {
    	this.bIsMonitor = monitor;
    }
    
    public String getM_triggerValue()
    {
        return m_triggerValue;
    }
    
    public void setM_triggerValue(String m_triggerValue)
    {
        this.m_triggerValue = m_triggerValue;
    }
    
    public String getM_clearValue()
    {
        return m_clearValue;
    }
    
    public void setM_clearValue(String m_clearValue)
    {
        this.m_clearValue = m_clearValue;
    }
    
    public String getM_AlarmLevel()
    {
        return m_AlarmLevel;
    }
    
    public void setM_AlarmLevel(String m_AlarmLevel)
    {
        this.m_AlarmLevel = m_AlarmLevel;
    }
}
