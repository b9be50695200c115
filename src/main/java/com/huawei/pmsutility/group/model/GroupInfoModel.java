/*
 * Represents one folder or group node in a tree, with its id, name, description, layer data,
 * parent link, child list and UI flags. Equality and hashing use only groupId, so nodes with the
 * same id but different names count as equal. toString returns the name, which can be null.
 */
package com.huawei.pmsutility.group.model;

import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoModel {

	/**
	 * -100 means no id has been assigned, and all models left at this default compare equal to
	 * each other.
	 */
	private long groupId = -100;   

    private String groupName;  

    private String groupDesc;
 
    private long layer;  

    private String layerCode;  

    private GroupInfoModel parentGroupInfo;

    private boolean isModelAdded;

    /**
     * Starts as an empty, non-null list. setChildNodes stores the caller's list reference as
     * given, which may be null.
     */
    private List<GroupInfoModel> childNodes = new ArrayList<GroupInfoModel>(0);
    
    private GroupType groupType;

    private boolean isSelected;
    
    private boolean isAddedForInstance;
    
    public void setGroupName(String name) {
    	groupName = name;
    }

    /**
     * A null array leaves the current name unchanged instead of clearing it.
     */
    public void setGroupName(byte[] name) {
    	if (null != name)
    		groupName = PMSUtil.bytesConvertString(name);
    }

    @Override
    public String toString() {
        return groupName;
    }

    /**
     * Uses only the id, as equals does. The long id folds to an int as its high 32 bits XOR its
     * low 32 bits.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int)(groupId ^ (groupId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The chain returns false for null, for a different runtime class (so a subclass is never
        // equal to this class), or for a different id.
        boolean isEqual=true;
        if (this == obj)
            isEqual=true;
        else if (obj == null)
            isEqual=false;
        else if (getClass() != obj.getClass())
            isEqual=false;
        else if (groupId != ((GroupInfoModel)obj).groupId)
        	isEqual=false;
        return isEqual;
    }
    
    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public long getLayer() {
        return layer;
    }

    public String getLayerCode() {
        return layerCode;
    }

    public GroupInfoModel getParentGroupInfo() {
        return parentGroupInfo;
    }

    public boolean isModelAdded() {
        return isModelAdded;
    }
    
    public List<GroupInfoModel> getChildNodes() {
    	return childNodes;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public boolean isSelected() {
        return isSelected;
    }
    
    public boolean isAddedForInstance() {
        return isAddedForInstance;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setLayer(long layer) {
        this.layer = layer;
    }

    public void setLayerCode(String layerCode) {
        this.layerCode = layerCode;
    }

    public void setParentGroupInfo(GroupInfoModel parentGroupInfo) {
        this.parentGroupInfo = parentGroupInfo;
    }

    public void setModelAdded(boolean isModelAdded) {
        this.isModelAdded = isModelAdded;
    }
    
    public void setChildNodes(List<GroupInfoModel> childNodes) {
        this.childNodes = childNodes;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setSelected(boolean isSelected) {  
        this.isSelected = isSelected;
    }
    public void setAddedForInstance(boolean isAddedForInstance) {
        this.isAddedForInstance = isAddedForInstance;
    }
}
