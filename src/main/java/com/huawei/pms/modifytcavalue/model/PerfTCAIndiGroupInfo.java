/*
 * Holds a named group of indicator rows identified by an integer group ID, and keeps the list free
 * of nulls and duplicates when it is filled through the add methods. equals and hashCode use only
 * indiGrpID, so two groups with the same ID but different names or members are equal. toString
 * returns the name.
 */
package com.huawei.pms.modifytcavalue.model;

import java.util.ArrayList;
import java.util.List;

public class PerfTCAIndiGroupInfo
{
    private int indiGrpID;
    
    private String indiGrpName;
    
    private List<PerfTCAIndicatortabledata> indiInfoList = new ArrayList<PerfTCAIndicatortabledata>();
    
    public PerfTCAIndiGroupInfo()
    {
    }
    
    @Override
    public String toString()
    {
        return indiGrpName;
    }
    
    /**
     * Duplicates are detected with PerfTCAIndicatortabledata.equals, which compares only the
     * original configuration, so a second entry for the same indicator is dropped.
     */
    public void addIndicatorInfo(final PerfTCAIndicatortabledata perfTCAIndiTblModel)
    {
        if (null == perfTCAIndiTblModel)
        {
            return;
        }
        
        if (indiInfoList.contains(perfTCAIndiTblModel))
        {
            return;
        }
        
        indiInfoList.add(perfTCAIndiTblModel);
    }
    
    public void removeIndicatorInfo(final PerfTCAIndicatortabledata perfTCAIndiTblModel)
    {
        if (null == perfTCAIndiTblModel)
        {
            return;
        }
        
        if (!indiInfoList.contains(perfTCAIndiTblModel))
        {
            return;
        }
        indiInfoList.remove(perfTCAIndiTblModel);
    }
    
    /**
     * The parameter shadows the field: the loop walks the caller's list, and addIndicatorInfo adds
     * to the field, skipping nulls and duplicates.
     */
    public void addIndicatorInfoList(final List<PerfTCAIndicatortabledata> indiInfoList)
    {
        if (null != indiInfoList && 0 < indiInfoList.size())
        {
            for (PerfTCAIndicatortabledata perfTCAIndicatortableModel : indiInfoList)
            {
                addIndicatorInfo(perfTCAIndicatortableModel);
            }
        }
    }
    
    public void removeIndicatorInfoList(final List<PerfTCAIndicatortabledata> indiInfoList)
    {
        if (null != indiInfoList && 0 < indiInfoList.size())
        {
            for (PerfTCAIndicatortabledata perfTCAIndicatortableModel : indiInfoList)
            {
                removeIndicatorInfo(perfTCAIndicatortableModel);
            }
        }
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof PerfTCAIndiGroupInfo))
        {
            return false;
        }
        PerfTCAIndiGroupInfo other = (PerfTCAIndiGroupInfo)o;
        if (!other.canEqual(this))
        {
            return false;
        }
        
        if (indiGrpID != other.indiGrpID)
        {
            return false;
        }
        
        return true;
    }
    
    protected boolean canEqual(final Object other)
    {
        return other instanceof PerfTCAIndiGroupInfo;
    }
    
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        // Example: ID 7 gives 1 * 59 + 7 = 66, which stays consistent with equals because both
        // depend only on the ID.
        result = result * PRIME + indiGrpID;
        return result;
    }
    
    public void setIndiGrpID(int indiGrpID)
    {
        this.indiGrpID = indiGrpID;
    }
    
    public void setIndiGrpName(String indiGrpName)
    {
        this.indiGrpName = indiGrpName;
    }
    
    /**
     * Returns the live list, so callers adding to it directly bypass the null and duplicate
     * checks.
     */
    public List<PerfTCAIndicatortabledata> getIndiInfoList()
    {
        return indiInfoList;
    }
}
