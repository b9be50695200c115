/*
 * Holds one resource (StResource) and its indicator rows grouped by indicator group ID, and merges
 * changed rows into a template's indicator list. addIndicatorInfo and putIndicatorListByIndiGrpID
 * append a row to the list for its group, creating that list on first use, and removeIndicatorInfo
 * takes a row out again. updateAllIndicators walks every group and, for changed rows of one
 * resource type, calls updateOriginalIndicator, adds or adjusts template entries and raises the
 * updated flag. The group map is transient and comes back empty after deserialization, and
 * equality and hashing look only at the resource info.
 */
package com.huawei.pms.modifytcavalue.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PerfResourceTableData implements Serializable
{
    
    /** 编写serialVersionUID */
    private static final long serialVersionUID = -3831550058049885447L;
    
    
    
    
    public PerfResourceTableData()
    {
    }
    
    
    
    
    /* 客户端序列化自定义方法 */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // indiGrpIndiInfoMap is transient, so it is not written. Field initializers do not run on
        // deserialization, so readObject creates a new empty map.
        out.defaultWriteObject();
    }
    
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // Rows grouped before serialization are not restored; callers must add them again after
        // reading.
        this.indiGrpIndiInfoMap = new HashMap<Integer, List<PerfTCAIndicatortabledata>>(0);
    }
    
    /* 序列化结束 */
    
    public Map<Integer, List<PerfTCAIndicatortabledata>> getIndiGrpIndiInfoMap()
    {
        return this.indiGrpIndiInfoMap;
    }
    
    public void setIndiGrpIndiInfoMap(Map<Integer, List<PerfTCAIndicatortabledata>> indiGrpIndiInfoMap)
    {
        this.indiGrpIndiInfoMap = indiGrpIndiInfoMap;
    }
    
    @Override
    public String toString()
    {
        // Requires resourInfo to have been set, since it is dereferenced without a null check.
        return resourInfo.toString();
    }
    
    /**
     * 增加指标信息
     * 
     * @param perfTCAIndiTblModel
     */
    public void addIndicatorInfo(PerfTCAIndicatortabledata perfTCAIndiTblModel)
    {
        if (null == perfTCAIndiTblModel)
        {
            return;
        }
        
        // The group key comes from the row's original indicator info, so getOriIndiInfo() and its
        // getIndiInfo() must be non-null.
        int IndiGrpID = perfTCAIndiTblModel.getOriIndiInfo().getIndiInfo().getIndiGrpId();
        // Rows are not checked for duplicates: adding r1 and r2 with group 5 gives {5: [r1, r2]},
        // and adding r1 again makes it [r1, r2, r1].
        if (null == this.indiGrpIndiInfoMap.get(IndiGrpID))
        {
            List<PerfTCAIndicatortabledata> indicatorList = new ArrayList<PerfTCAIndicatortabledata>();
            indicatorList.add(perfTCAIndiTblModel);
            this.indiGrpIndiInfoMap.put(IndiGrpID, indicatorList);
        }
        else
        {
            this.indiGrpIndiInfoMap.get(IndiGrpID).add(perfTCAIndiTblModel);
        }
        
    }
    
    /**
     * 删除指标信息
     * 
     * @param perfTCAIndiTblModel
     */
    public void removeIndicatorInfo(PerfTCAIndicatortabledata perfTCAIndiTblModel)
    {
        if (null == perfTCAIndiTblModel)
        {
            return;
        }
        
        int IndiGrpID = perfTCAIndiTblModel.getOriIndiInfo().getIndiInfo().getIndiGrpId();
        if (null != this.indiGrpIndiInfoMap.get(IndiGrpID))
        {
            // List.remove(Object) drops only the first equal row, and an emptied list stays in the
            // map under its key.
            this.indiGrpIndiInfoMap.get(IndiGrpID).remove(perfTCAIndiTblModel);
        }
    }
    
    public List<PerfTCAIndicatortabledata> getIndicatorListByIndiGrpID(int indiGrpId)
    {
        // Returns the list held in the map, or null when the group has no rows, so changes to it
        // alter this object's data.
        return this.indiGrpIndiInfoMap.get(indiGrpId);
    }
    
    public void putIndicatorListByIndiGrpID(PerfTCAIndicatortabledata indicatorInfoCopy)
    {
        // Same grouping as addIndicatorInfo but without its null check, so a null row fails here.
        List<PerfTCAIndicatortabledata> indicatorList = this.indiGrpIndiInfoMap.get(indicatorInfoCopy.getOriIndiInfo().getIndiInfo().getIndiGrpId());
        if (null != indicatorList)
        {
            indicatorList.add(indicatorInfoCopy);
        }
        else
        {
            indicatorList = new ArrayList<PerfTCAIndicatortabledata>(0);
            indicatorList.add(indicatorInfoCopy);
            this.indiGrpIndiInfoMap.put(indicatorInfoCopy.getOriIndiInfo().getIndiInfo().getIndiGrpId(), indicatorList);
        }
    }
    
    /**
     * <p>
     * 将该资源下的所有指标更新到模板中
     * </p>
     * 
     * @param templateIndicatorlist 软资源下的所有指标
     * @param resourceTypeID
     */
    public void updateAllIndicators(List<CommonIndicatorConfiguration> templateIndicatorlist, int resourceTypeID)
    {
        Set<Map.Entry<Integer, List<PerfTCAIndicatortabledata>>> entryset = this.indiGrpIndiInfoMap.entrySet();
        Iterator<Map.Entry<Integer, List<PerfTCAIndicatortabledata>>> itr = entryset.iterator();
        while (itr.hasNext())
        {
            Map.Entry<Integer, List<PerfTCAIndicatortabledata>> entry = itr.next();
            List<PerfTCAIndicatortabledata> indiList = entry.getValue();
            for (PerfTCAIndicatortabledata perfTCAIndicatortabledata : indiList)
            {
                // Rows of other resource types are left untouched.
                if (perfTCAIndicatortabledata.getResTypeID() == resourceTypeID)
                {
                    if (perfTCAIndicatortabledata.isChanged())
                    {
                        perfTCAIndicatortabledata.updateOriginalIndicator();
                        // isChanged() is read again after updateOriginalIndicator(), and the
                        // result is OR-ed in, so this pass can set the flag but never clear it.
                        this.setUpdated(this.isUpdated()||perfTCAIndicatortabledata.isChanged());
                        // Membership uses the list's equals against the original indicator info:
                        // when it is absent, the updated info is added only if it has a threshold;
                        // when present and the updated info has none, its TCA flag is turned off.
                        if (!templateIndicatorlist.contains(perfTCAIndicatortabledata.getOriIndiInfo()))
                        {
                            if (perfTCAIndicatortabledata.getUpdatedIndiInfo().isThresholdPresent())
                            {
                                templateIndicatorlist.add(perfTCAIndicatortabledata.getUpdatedIndiInfo());
                            }
                        }
                        else
                        {
                            if (!perfTCAIndicatortabledata.getUpdatedIndiInfo().isThresholdPresent())
                            {
                                perfTCAIndicatortabledata.getUpdatedIndiInfo().setTCA(false);
                            }
                        }
                    }                    
                }
            }
        }
    }
    
    /**
     * 资源实例及指标组信息
     */
    private StResource resourInfo = null;
    
    /**
     * 指标组ID与指标列表的Map
     */
    private transient Map<Integer, List<PerfTCAIndicatortabledata>> indiGrpIndiInfoMap = new HashMap<Integer, List<PerfTCAIndicatortabledata>>(0);
    
    /**
     * Not part of equals or hashCode, but written by default serialization.
     */
    private boolean isUpdated = false;
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof PerfResourceTableData))
        {
            return false;
        }
        final PerfResourceTableData other = (PerfResourceTableData)o;
        // canEqual lets a subclass refuse equality, keeping the comparison symmetric.
        if (!other.canEqual((Object)this))
        {
            return false;
        }
        final Object this$resourInfo = this.getResourInfo();
        final Object other$resourInfo = other.getResourInfo();
        if (this$resourInfo == null ? other$resourInfo != null : !this$resourInfo.equals(other$resourInfo))
        {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(final Object other)
    {
        return other instanceof PerfResourceTableData;
    }
    
    @Override
    public int hashCode()
    {
        // With a null resourInfo the result is 1 * 59 + 43 = 102, matching equals, which treats
        // two null resources as equal.
        final int PRIME = 59;
        int result = 1;
        final Object $resourInfo = this.getResourInfo();
        result = result * PRIME + ($resourInfo == null ? 43 : $resourInfo.hashCode());
        return result;
    }
    
    public void setResourInfo(StResource resourInfo)
    {
        this.resourInfo = resourInfo;
    }
    
    public StResource getResourInfo()
    {
        return resourInfo;
    }

	public void setUpdated(boolean isUpdated)
	{
		this.isUpdated = isUpdated;
	}

	public boolean isUpdated()
	{
		return isUpdated;
	}
    


}
