package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache keyed by resource type id, holding ResourceTypeInfo and granularity lists. It
 * is registered with PMSObjectDestructor when first created.
 */
public class PerfCommonDataModel implements IPMSObjectDeallocator
{

    private static PerfCommonDataModel m_dataModelInst = null;
    private Map<Integer, ResourceTypeInfo> m_resTypeInfo = null;
    private Map<Integer, List<StGranularity>> resTypeGranMap;

    private PerfCommonDataModel()
    {
        m_resTypeInfo = new HashMap<Integer, ResourceTypeInfo>(10);
        resTypeGranMap = new HashMap<Integer, List<StGranularity>>(10);
    }

    /**
     * Synchronized on the class, so concurrent first calls create and register only one instance.
     */
    public static synchronized PerfCommonDataModel getInstance()
    {
        if (null == m_dataModelInst)
        {
            m_dataModelInst = new PerfCommonDataModel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_dataModelInst);
        }
        return m_dataModelInst;
    }

    /**
     * Empties both maps and drops the instance. The next getInstance creates a new one and
     * registers it again. Like getInstance, this method is synchronized on the class.
     */
    public static synchronized void clear()
    {
        if (null != m_dataModelInst)
        {
            m_dataModelInst.m_resTypeInfo.clear();
            m_dataModelInst.resTypeGranMap.clear();
            m_dataModelInst = null;
        }
    }

    /**
     * Unlike clear, this drops the instance without emptying its maps, so a reference still held
     * keeps its cached data.
     */
    private static synchronized void setNull()
    {
        m_dataModelInst = null;
    }

    /**
     * This method used put ResourceTypeInfo.
     * 
     * @param aResTypeID
     * @param aResTypeInfo
     */
    public void putResTypeInfo(int aResTypeID, ResourceTypeInfo aResTypeInfo)
    {
        // A null info is ignored, and any entry stored earlier for that id stays in place.
        if (null == aResTypeInfo)
        {
            DebugTracer.trace(1, getClass().getName(), "putResTypeInfo", "Invalid input - Null Res info list");
            return;
        } // end of if(null==aResTypeInfo)

        // -1 is only traced; the entry is still stored under -1.
        if (-1 == aResTypeID)
        {
            DebugTracer.trace(1, getClass().getName(), "putResTypeInfo", "Invalid input - Resour Type id is -1 #$%#@$%@#$%@#$%@#$%@#$%@#$%@#$%");
        }

        // Replaces any earlier entry for the same id.
        m_resTypeInfo.put(aResTypeID, aResTypeInfo);
    } // end of method

    /**
     * This method used get ResourceType info.
     * 
     * @param aResTypeID
     */
    public ResourceTypeInfo getResTypeInfo(int aResTypeID)
    {
        // Returns null for an id never stored, or one stored before clear.
        final ResourceTypeInfo l_resInfo = m_resTypeInfo.get(aResTypeID);
        return l_resInfo;
    }// end of method

    @Override
    public void setToNULL()
    {
        PerfCommonDataModel.setNull();
    }

    /**
     * This method is used to put grannularity info based on resource type id.
     * 
     * @param aResTypeID
     * @param GranList
     */
    public void putGranInfo(int aResTypeID, List<StGranularity> GranList)
    {
        DebugTracer.trace(1, getClass().getName(), "putGranInfo", "Entering putGranInfo");
        // A null list is ignored rather than removing the old entry.
        if (null == GranList)
        {
            DebugTracer.trace(1, getClass().getName(), "putGranInfo", "Invalid input - GranList");
            return;
        } // end of if(null==GranList)
        // HashMap.put keeps the given list itself, so later changes by the caller show up in the
        // cache.
        resTypeGranMap.put(aResTypeID, GranList);
        DebugTracer.trace(1, getClass().getName(), "putGranInfo", "Exiting putGranInfo");

    }

    /**
     * This method is used to get grannularity info based on resource type id.
     * 
     * @param aResTypeID
     */
    public List<StGranularity> getGranInfo(int aResTypeID)
    {
        DebugTracer.trace(1, getClass().getName(), "getGranInfo", "Entering getGranInfo");
        final List<StGranularity> granInfo = resTypeGranMap.get(aResTypeID);
        DebugTracer.trace(1, getClass().getName(), "getGranInfo", "Exiting getGranInfo");
        return granInfo;
    }
}
