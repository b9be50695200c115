/*
 * Pairs an indicator group with one performance indicator for a data monitor template, adding a
 * monitor flag, a period support status, a trend monitor flag and a high and a low threshold. Both
 * parameterised and no-arg constructors create the two thresholds as DataThresholdInfo, high with
 * true and low with false, so they are non-null until replaced. Instances are equal and hash by
 * indicator ID alone, so collections treat two entries for the same indicator as duplicates
 * whatever their group or thresholds.
 */
package com.huawei.pmsutility.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.monitortemplate.data.common.DataThresholdInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataTemplateIndicatorInfo extends TemplateIndicatorInfo
{

    /**
     * for serialization support
     */
    private static final long serialVersionUID = 1L;
    
    private boolean bisMonitor = false;
    
    private int iPeriodSupportStatus;
    
    /**
     * Transient, so Java serialization does not write either threshold; readObject only restores
     * the default fields, and both come back null after deserialization.
     */
    private transient ThresholdInfo m_highThresholdInfo;

    private transient ThresholdInfo m_lowThresholdInfo;
    
    private boolean isTrendMonitor;

    /**
     * Sets the group to an empty one whose ID starts at -1, and leaves indicatorInfo as the
     * superclass holds it.
     */
    public DataTemplateIndicatorInfo()
    {
        indicatorGrpInfo = new IndicatorGroupInfo();
        m_highThresholdInfo = new DataThresholdInfo(true);
        m_lowThresholdInfo = new DataThresholdInfo(false);
    }
    
    public DataTemplateIndicatorInfo(IndicatorGroupInfo oGrpInfo,PerfIndicatorInfo oIndiInfo)
    {
        indicatorGrpInfo = oGrpInfo;
        indicatorInfo = oIndiInfo;
        m_highThresholdInfo = new DataThresholdInfo(true);
        m_lowThresholdInfo = new DataThresholdInfo(false);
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
     * Compares only the indicator IDs, and throws NullPointerException if either side has no
     * indicatorInfo.
     */
    public boolean equals(Object obj)
    {
        boolean isEqual = false;
        if (null != obj
                && obj instanceof DataTemplateIndicatorInfo)
        {
            DataTemplateIndicatorInfo l_PerfMonitorTemplateIndicatorInfo = (DataTemplateIndicatorInfo) obj;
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
     * Returns the indicator ID itself, so objects that equals treats as equal always get the same
     * hash.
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

    public ThresholdInfo getHighThresholdInfo()
    {
        return m_highThresholdInfo;
    }
    
    public void setHighThresholdInfo(ThresholdInfo thresholdInfo)
    {
        m_highThresholdInfo = thresholdInfo;
    }
    
    public ThresholdInfo getLowThresholdInfo()
    {
        return m_lowThresholdInfo;
    }
    
    public void setLowThresholdInfo(ThresholdInfo thresholdInfo)
    {
        m_lowThresholdInfo = thresholdInfo;
    }
    
    public boolean isTrendMonitor()
    {
        return isTrendMonitor;
    }

    public void setTrendMonitor(boolean isTrendMonitor)
    {
        this.isTrendMonitor = isTrendMonitor;
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
