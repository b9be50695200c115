/*
 * Holds one monitored resource in a real-time performance session, together with its indicator
 * groups and per-session display flags. Callers fill the group list, then read flattened indicator
 * lists or narrow the selection by unit or template, which each group applies to its own
 * indicators. Collection progress is recorded per group id in a map and summarised by
 * getIndiCollectionStatus against the current group count. Equality and hashing depend only on the
 * resource info.
 */
package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTPSessionResource implements Serializable {

    private static final long serialVersionUID = 3489302693169424329L;

    private StResource               m_oResourceInfo;
    private List<RTPIndicatorGroup>  rtpIndicatorList;

    private int                      grpCountIndex;
    /**
     * Set when the object is built, so it marks creation time unless replaced through
     * setIntializeTime.
     */
    private  Calendar                intializeTime = Calendar.getInstance();
    /**
     * Keyed by indicator group id; a later status for the same id replaces the earlier one rather
     * than adding an entry.
     */
    private  Map<Integer, Integer>   mIndiCollectionStatus;

    private long                     lErrorCode;
    private boolean                  bIsMultiYAxis;
    private boolean                  bIsCompareresource;
    private boolean                  isSelectedresource;


	public RTPSessionResource() {
		this(null);
	}

    /**
     * Starts with no groups, no error code, multi-Y-axis display on, and neither compare nor
     * selected marking.
     */
    public RTPSessionResource(StResource oResourceInfo) {

        grpCountIndex         = 0;
        bIsCompareresource    = false;
        bIsMultiYAxis         = true;
        isSelectedresource    = false;
        lErrorCode            = 0;
        mIndiCollectionStatus = new HashMap<>();
        m_oResourceInfo       = oResourceInfo;
        rtpIndicatorList      = new ArrayList<>(0);
    }


    public  boolean isSelectedresource() {
        return isSelectedresource;
    }

    public  void setSelectedresource(boolean isSelectedresource) {
        this.isSelectedresource = isSelectedresource;
    }

    public boolean isCompareresource() {
        return bIsCompareresource;
    }

    public void setCompareresource(boolean bIsCompareresource) {
        this.bIsCompareresource = bIsCompareresource;
    }

    public boolean isMultiYAxis() {
        return bIsMultiYAxis;
    }

    public void setMultiYAxis(boolean isMultYAxis) {
        this.bIsMultiYAxis = isMultYAxis;
    }

    /**
     * Linear search in list order that returns the first group with a matching id, or null when
     * none matches or the list is empty.
     */
    public RTPIndicatorGroup getIndicatorGroup(int groupId) {

        RTPIndicatorGroup tindiGroup;

        for (RTPIndicatorGroup indiGroup : rtpIndicatorList) {
            tindiGroup = indiGroup;
            if (groupId == tindiGroup.getGroupId()) {
                return indiGroup;
            }
        }
        return null;
    }

    public StResource getResourceInfo() {

        return m_oResourceInfo;
    }

    public void setResourceInfo(StResource oResourceInfo) {

        this.m_oResourceInfo = oResourceInfo;
    }

    public List<RTPIndicatorGroup> getIndicatorList() {
        return rtpIndicatorList;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getIndicatorList.
     */
    public void setIndicatorList(List<RTPIndicatorGroup> indicatorList) {
        this.rtpIndicatorList = indicatorList;
    }

    /**
     * Builds a new list on each call, concatenating each group's selected indicators in group
     * order.
     */
    public List<RTPIndicatorInfo> getSelectedIndicators() {

        List<RTPIndicatorInfo> selectedIndicatorsList = new ArrayList<>(0);
        for (RTPIndicatorGroup group : rtpIndicatorList) {
            selectedIndicatorsList.addAll(group.getSelectedIndicators());
        }
        return selectedIndicatorsList;
    }


    /**
     * Like getSelectedIndicators, but takes every indicator of each group whether selected or not.
     */
    public List<RTPIndicatorInfo> getIndicators() {

        List<RTPIndicatorInfo> selectedIndicatorsList = new ArrayList<>(0);
        for (RTPIndicatorGroup group : rtpIndicatorList) {
            selectedIndicatorsList.addAll(group.getIndicatorList());
        }
        return selectedIndicatorsList;
    }

    public String toString() {

        return m_oResourceInfo.toString();
    }

    public long getErrorCode() {
        return lErrorCode;
    }

    public void setErrorCode(long iErrorCode) {
        this.lErrorCode = iErrorCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Gives false when the other object's resource info is null, even if this one's is null
        // too.
        if (obj instanceof RTPSessionResource) {
            RTPSessionResource oRes = (RTPSessionResource)obj;
            if (oRes.getResourceInfo() != null)
                return oRes.getResourceInfo().equals(m_oResourceInfo);
        }

        return false;
    }

    @Override
    public int hashCode() {

        // Uses 0 for a missing resource info so equal objects, compared only by resource info,
        // share a hash.
        return m_oResourceInfo == null ? 0 : m_oResourceInfo.hashCode();
    }

    //To Set the selected Indicator for each indicator Group
    public void setSelectedIndiForUnit(String selectedUnit){
        for (RTPIndicatorGroup group : rtpIndicatorList) {
            group.setSelectedIndicatorsByUnit(selectedUnit);
        }
    }

    /**
     * Only clears selections: a selected indicator whose name is not listed for the template
     * becomes unselected, and nothing is newly selected. The map must hold an entry for
     * selectedTemplate.
     */
    public void setSelectedIndicatorForTemplate(String selectedTemplate,Map<String, List<String>> map){

        List<RTPIndicatorInfo>  indicatorList;

        for (RTPIndicatorGroup group : rtpIndicatorList) {
            indicatorList = group.getIndicatorList();

                for(RTPIndicatorInfo rtpIndicatorInfo : indicatorList) {

                    if(rtpIndicatorInfo.isSelected()){
                        if(!map.get(selectedTemplate).contains(rtpIndicatorInfo.getIndiName())){
                            rtpIndicatorInfo.setSelected(false);
                        }
                    }
                }
            group.setIndicatorList(indicatorList);
        }
    }

    public void setIndiCollectionStatus(int indiGrpId, int status) {

        mIndiCollectionStatus.put(indiGrpId, status);
    }

    /**
     * Returns -1 only when the map has as many entries as there are groups and none of them is 0;
     * otherwise 0. For example, with three groups and statuses {1:1, 2:1} the sizes differ (2 vs
     * 3), so the result is 0. Only the counts are compared, not whether the ids match the groups.
     */
    public int getIndiCollectionStatus() {

        if(mIndiCollectionStatus.size() != rtpIndicatorList.size()) {
            return 0;
        }

        for (Integer status : mIndiCollectionStatus.values()) {
            if(status == 0) {
                return 0;
            }
        }

        return -1;
    }

    public int getGrpCountIndex() {
        return grpCountIndex;
    }

    public void setGrpCountIndex(int grpCountIndex) {
        this.grpCountIndex = grpCountIndex;
    }

    public Calendar getIntializeTime() {
        return intializeTime;
    }

    public void setIntializeTime(Calendar intializeTime) {
        this.intializeTime = intializeTime;
    }

}
