/*
 * Collects the indicator groups that belong to one resource type and merges groups that compare
 * equal. addIndiGrpInfo looks for an existing equal group; if one is found, the new group's
 * indicator list is appended to it, otherwise the group is added. removeIndiGrpInfo drops an equal
 * group, toString shows the type name, and equals and hashCode use only the resource type info.
 */
package com.huawei.pms.modifytcavalue.model;

import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class PerfTCAChangeResIndiInfo
{
    private ResourceTypeInfo            resTypeInfo   = null;
    private List<PerfTCAIndiGroupInfo> indiGrpInfoList = new ArrayList<PerfTCAIndiGroupInfo>();

    @Override
    public String toString()
    {
        // Requires resTypeInfo to have been set, since it is dereferenced without a null check.
        return this.resTypeInfo.getResTypeName();
    }
    
    /**
     * 增加资源类型下的一个指标组
     * 
     * @param indiGroupInfo
     */
    public void addIndiGrpInfo(PerfTCAIndiGroupInfo indiGroupInfo)
    {
        if (null == indiGroupInfo)
        {
            return;
        }
        
        // contains and indexOf both use PerfTCAIndiGroupInfo.equals and find the first equal group
        // in a linear scan.
        if (this.indiGrpInfoList.contains(indiGroupInfo))
        {
            int index = this.indiGrpInfoList.indexOf(indiGroupInfo);
            PerfTCAIndiGroupInfo existIndiGrpInfo = this.indiGrpInfoList.get(index);
            // The incoming group object itself is not stored; with an existing group holding [a]
            // and an equal incoming one holding [b], the existing group receives [b] through
            // addIndicatorInfoList.
            existIndiGrpInfo.addIndicatorInfoList(indiGroupInfo.getIndiInfoList());
        }
        else
        {
            this.indiGrpInfoList.add(indiGroupInfo);
        }
    }
    
    /**
     * 删除资源类型下的一个指标组
     * 
     * @param indiGroupInfo 指标组
     */
    public void removeIndiGrpInfo(PerfTCAIndiGroupInfo indiGroupInfo)
    {
        if (null == indiGroupInfo)
        {
            return;
        }
        
        if (this.indiGrpInfoList.contains(indiGroupInfo))
        {
            // Removes only the first group that equals the argument.
            this.indiGrpInfoList.remove(indiGroupInfo);
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof PerfTCAChangeResIndiInfo))
        {
            return false;
        }
        final PerfTCAChangeResIndiInfo other = (PerfTCAChangeResIndiInfo)o;
        if (!other.canEqual((Object)this))
        {
            return false;
        }
        final Object this$resTypeInfo = this.getResTypeInfo();
        final Object other$resTypeInfo = other.getResTypeInfo();
        if (this$resTypeInfo == null ? other$resTypeInfo != null : !this$resTypeInfo.equals(other$resTypeInfo))
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof PerfTCAChangeResIndiInfo;
    }

    @Override
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $resTypeInfo = this.getResTypeInfo();
        // A null resTypeInfo gives 1 * 59 + 43 = 102, matching equals for two nulls.
        result = result * PRIME + ($resTypeInfo == null ? 43 : $resTypeInfo.hashCode());
        return result;
    }

    public ResourceTypeInfo getResTypeInfo()
    {
        return resTypeInfo;
    }
    
    public List<PerfTCAIndiGroupInfo> getIndiGrpInfoList()
    {
        return indiGrpInfoList;
    }
    
    public void setResTypeInfo(ResourceTypeInfo resTypeInfo)
    {
        this.resTypeInfo = resTypeInfo;
    }

	/**
	 * The list is stored as given, and addIndiGrpInfo and removeIndiGrpInfo call it without a null
	 * check, so it must not be null.
	 */
	public void setIndiGrpInfoList(List<PerfTCAIndiGroupInfo> indiGrpInfoList)
	{
		this.indiGrpInfoList = indiGrpInfoList;
	}
    
}
