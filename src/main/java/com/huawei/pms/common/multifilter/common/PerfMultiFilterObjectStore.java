package com.huawei.pms.common.multifilter.common;

import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Following class contains all filter tab related values and also user related
 * filter data.
 * 
 */
public class PerfMultiFilterObjectStore implements IPMSObjectDeallocator {

    /**
     * Created lazily by getInstance; nullify drops it, and the next getInstance builds and
     * registers a new one.
     */
    private static PerfMultiFilterObjectStore instance;
    private HashMap<Integer, List<TopoViewMonitorFilterCondition>> monitorFilterConditionsByResType;
    private HashMap<Integer, List<TopoViewMonitorFilterCondition>> unMonitorFilterConditionsByResType;
    private List<PerfResourceTypeTreeNode> m_DefaultResTypeLst;
    /**
     * -1 until set, so conditions saved before then are stored under -1.
     */
    private int seletcedResType = -1;

    private PerfMultiFilterObjectStore() {
        monitorFilterConditionsByResType = new HashMap<Integer, List<TopoViewMonitorFilterCondition>>();
        unMonitorFilterConditionsByResType = new HashMap<Integer, List<TopoViewMonitorFilterCondition>>();
        m_DefaultResTypeLst = new ArrayList<PerfResourceTypeTreeNode>(0);
    }

    /**
     * Each new instance is registered with the destructor so it is released along with the other
     * registered objects.
     */
    public static PerfMultiFilterObjectStore getInstance() {

        if (null == instance) {
            instance = new PerfMultiFilterObjectStore();

            // Add current instance to the destructor list
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    private static void setNull() {

        instance = null;
    }

    /**
     * Following method clears monitorFilterConditionsByResType,
     * unMonitorFilterConditionsByResType and m_DefaultResTypeLst and releases
     * the instance if it is not null.
     */
    public static void nullify() {
        if (null != instance) {
            instance.setToNULL();
        }
    }

    /**
     * Following method is used to get User selected resource type default
     * filter values.
     * 
     * @return list of default filter resource types.
     */
    public List<PerfResourceTypeTreeNode> getDefaultResTypeLst() {
        return m_DefaultResTypeLst;
    }

    /**
     * Following method is used to set User selected resource type default
     * filter values
     * 
     * @param mDefaultResTypeLst
     */
    public void setDefaultResTypeLst(final List<PerfResourceTypeTreeNode> mDefaultResTypeLst) {
        // Copies the contents into the store's own list, so later changes to the argument are not
        // seen here.
        m_DefaultResTypeLst.clear();
        m_DefaultResTypeLst.addAll(mDefaultResTypeLst);
    }

    /**
     * Following method helps to store default filter condition mapped with
     * master resource type id
     * 
     * @param defaultfilter
     */
    public void updateMonitorFilterConditionByResTypeID(final TopoViewMonitorFilterCondition defaultfilter) {
        // Stored under the selected resource type; set it first with setSeletcedResType.
        updateFilterCondition(seletcedResType, defaultfilter, false);
    }
    
    /**
     * Following method helps to store default member filter condition mapped with
     * member resource type id
     * 
     * @param resTypeId
     * @param defaultfilter
     */
    public void updateMemberFilterCondition(int resTypeId,final TopoViewMonitorFilterCondition defaultfilter) {
        // Shares the monitored map with updateMonitorFilterConditionByResTypeID, but keyed by the
        // given type instead of the selected one.
        updateFilterCondition(resTypeId, defaultfilter, false);
    }

    public void updateUnMonitorFilterConditionByResTypeID(final TopoViewMonitorFilterCondition defaultfilter) {
        updateFilterCondition(seletcedResType, defaultfilter, true);
    }

    /**
     * Keeps one list per type, newest first; duplicates are matched by toString, ignoring case.
     */
    private void updateFilterCondition(final int resTypeId, final TopoViewMonitorFilterCondition defaultfilter,
            boolean isUnMonitor) {
        List<TopoViewMonitorFilterCondition> filterList;
        if (isUnMonitor) {
            filterList = unMonitorFilterConditionsByResType.get(resTypeId);
        } else {
            filterList = monitorFilterConditionsByResType.get(resTypeId);
        }
        // The first condition for a type starts a new list.
        if (null == filterList) {
            filterList = new ArrayList<TopoViewMonitorFilterCondition>();
            filterList.add(defaultfilter);
            if (isUnMonitor) {
                unMonitorFilterConditionsByResType.put(resTypeId, filterList);
            } else {
                monitorFilterConditionsByResType.put(resTypeId, filterList);
            }
        } else {
            // adding condition to first place
            for (int i = 0; i < filterList.size(); i++) {

                TopoViewMonitorFilterCondition filter = filterList.get(i);

                // remove same condition, compared by its string form
                if (null != filter && defaultfilter.toString().equalsIgnoreCase(filter.toString())) {
                    filterList.remove(i);
                }
            }
            filterList.add(0, defaultfilter);
            int arraySize = filterList.size();
            // keep at most 10 conditions
            if (10 < arraySize) {
                for (int i = 10; i < arraySize; i++) {
                    filterList.remove(i);
                }
            }
        }
    }

    /**
     * This method clears the stored filter collections, sets their references
     * to NULL and releases the instance.
     * 
     * @return void
     */
    public void setToNULL() {

        // Afterwards this instance's maps and list are null; references held from before must not
        // be used, as the getters would throw NullPointerException.
        if (null != monitorFilterConditionsByResType) {
            monitorFilterConditionsByResType.clear();
            monitorFilterConditionsByResType = null;
        }

        if (null != unMonitorFilterConditionsByResType) {
            unMonitorFilterConditionsByResType.clear();
            unMonitorFilterConditionsByResType = null;
        }

        if (null != m_DefaultResTypeLst) {
            m_DefaultResTypeLst.clear();
            m_DefaultResTypeLst = null;
        }

        
        PerfMultiFilterObjectStore.setNull();
    }

    /**
     * Returns the stored list itself, or null if nothing was saved for this type.
     */
    public List<TopoViewMonitorFilterCondition> getMonitorFilterConditionByResType(final int resTypeId) {
        return monitorFilterConditionsByResType.get(resTypeId);
    }

    public List<TopoViewMonitorFilterCondition> getUnMonitorFilterConditionByResType(final int resTypeId) {
        return unMonitorFilterConditionsByResType.get(resTypeId);
    }

    public int getSeletcedResType() {
        return seletcedResType;
    }

    public void setSeletcedResType(final int seletcedResType) {
        this.seletcedResType = seletcedResType;
    }

}
