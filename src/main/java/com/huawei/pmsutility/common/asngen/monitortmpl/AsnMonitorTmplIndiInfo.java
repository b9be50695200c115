/*
 * Holds one indicator entry of a monitor template. The entry names the group it belongs to by id,
 * name and description, and carries the indicator's own info, a monitor flag, a period status and
 * a threshold list. Only fields and accessors are defined here, and the copy constructor delegates
 * to the copy method inherited from BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnMonitorTmplIndiInfo extends BaseFStruct {
    // Member variables:
    private java.math.BigInteger    indiGroupID;
    private byte[]                  indiGroupName;
    private byte[]                  groupDescription;
    /**
     * The two objects marked MANDATORY, this one and the threshold list, start empty rather than
     * null; the id, name, description and period status start null.
     */
    private AsnIndiInfo             indiInfo      = new AsnIndiInfo();
                                                  // MANDATORY
    private boolean                 monitor;
    private java.math.BigInteger    periodStatus;
    private AsnThresholdInfoList    thresholdInfoList = new AsnThresholdInfoList();
                                                  // MANDATORY
    public AsnMonitorTmplIndiInfo()
    {
    }
    // Copy constructor:
    public AsnMonitorTmplIndiInfo(AsnMonitorTmplIndiInfo arg)
    {
        copy(arg);
    }
    
    public java.math.BigInteger getIndiGroupID()
    {
        return indiGroupID;
    }
    
    public byte[] getIndiGroupName()
    {
        return indiGroupName;
    }
    
    public byte[] getGroupDescription()
    {
        return groupDescription;
    }
    
    public AsnIndiInfo getIndiInfo()
    {
        return indiInfo;
    }
    
    public boolean isMonitor()
    {
        // monitor is a primitive boolean, so it reads false on a fresh instance and can never be
        // null.
        return monitor;
    }
    
    public java.math.BigInteger getPeriodStatus()
    {
        return periodStatus;
    }
    
    public AsnThresholdInfoList getThresholdInfoList()
    {
        return thresholdInfoList;
    }
    
    public void setIndiGroupID(java.math.BigInteger indiGroupID)
    {
        this.indiGroupID = indiGroupID;
    }
    
    public void setIndiGroupName(byte[] indiGroupName)
    {
        // Stores the caller's array reference without copying it.
        this.indiGroupName = indiGroupName;
    }
    
    public void setGroupDescription(byte[] groupDescription)
    {
        this.groupDescription = groupDescription;
    }
    
    public void setIndiInfo(AsnIndiInfo indiInfo)
    {
        this.indiInfo = indiInfo;
    }
    
    public void setMonitor(boolean monitor)
    {
        this.monitor = monitor;
    }
    
    public void setPeriodStatus(java.math.BigInteger periodStatus)
    {
        this.periodStatus = periodStatus;
    }
    
    public void setThresholdInfoList(AsnThresholdInfoList thresholdInfoList)
    {
        this.thresholdInfoList = thresholdInfoList;
    }
    
}
