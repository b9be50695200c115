/*
 * Flat record of one indicator in a performance monitor template: the group's ID, name and
 * description copied as plain fields, the indicator itself, a monitor flag and a period support
 * status. Equality and hash use only the indicator ID, so entries for one indicator in two
 * different groups count as equal.
 */
package com.huawei.pmsutility.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

public class PerfMonitorTemplateIndicatorInfo
{
    /**
     * Group fields start at 0 and null, and nothing keeps them in step with any
     * IndicatorGroupInfo.
     */
    private int indiGroupID;
    private String indiGroupName;
    private String indiGroupDescription;
    private PerfIndicatorInfo indicatorInfo;
    
    private boolean bisMonitor = false;
    
    private int iPeriodSupportStatus;
    
    /**
     * Starts with a fresh PerfIndicatorInfo, so equals and hashCode have an indicator to read
     * until setIndicatorInfo replaces it.
     */
    public PerfMonitorTemplateIndicatorInfo()
    {
    	this.indicatorInfo = new PerfIndicatorInfo();
    }

    public boolean isMonitor()
    {
        return bisMonitor;
    }

    public void setMonitor(boolean isMonitor)
    {
        this.bisMonitor = isMonitor;
    }

    /**
     * Throws NullPointerException if setIndicatorInfo was given null on either side.
     */
    public boolean equals(Object obj)
    {
        boolean isEqual = false;
        if (null != obj
                && obj instanceof PerfMonitorTemplateIndicatorInfo)
        {
            PerfMonitorTemplateIndicatorInfo l_PerfMonitorTemplateIndicatorInfo = (PerfMonitorTemplateIndicatorInfo) obj;
            if ((l_PerfMonitorTemplateIndicatorInfo.getIndicatorInfo().getIndiID()) == (indicatorInfo
                    .getIndiID()))
            {
                isEqual = true;
            }
            else
            {
                isEqual = false;
            }
        }
        else
        {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Returns the indicator ID itself, so objects that are equal by ID always hash alike.
     */
    public int hashCode()
    {
        return indicatorInfo.getIndiID();
    }
    
    public int getPeriodSupportStatus()
    {
        return iPeriodSupportStatus;
    }

    public void setPeriodSupportStatus(int periodSupportStatus)
    {
        this.iPeriodSupportStatus = periodSupportStatus;
    }

	public int getIndiGroupID()
	{
		return indiGroupID;
	}

	public void setIndiGroupID(int indiGroupID)
	{
		this.indiGroupID = indiGroupID;
	}

	public String getIndiGroupName()
	{
		return indiGroupName;
	}

	public void setIndiGroupName(String indiGroupName)
	{
		this.indiGroupName = indiGroupName;
	}

	public String getIndiGroupDescription()
	{
		return indiGroupDescription;
	}

	public void setIndiGroupDescription(String indiGroupDescription)
	{
		this.indiGroupDescription = indiGroupDescription;
	}

	public PerfIndicatorInfo getIndicatorInfo()
	{
		return indicatorInfo;
	}

	public void setIndicatorInfo(PerfIndicatorInfo indicatorInfo)
	{
		this.indicatorInfo = indicatorInfo;
	}
    
    
}
