/*
 * Holds one resource instance's ids, resource type, display name and granularity, together with a
 * membership flag that starts false. The class has only plain accessors and no logic, so every
 * value is whatever the caller last set.
 */
package com.huawei.pmsutility.group.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

/**
 * 
 * This class represents information related with instance of groups
 * 
 *
 */
public class GroupInstanceInfo {

    private int instanceId;

    private int logicId;

    private int resourceTypeId;

    private String resName;

    /**
     * Stored by reference and null until set.
     */
    private GranularityModel granularityModel;

    /**
     * Starts false, so an instance counts as a non-member until setMember(true) is called.
     */
    private boolean isMember = false;

    public int getInstanceId() {
        return instanceId;
    }

    public int getLogicId() {
        return logicId;
    }

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public String getResName() {
        return resName;
    }

    public GranularityModel getGranularityModel() {
        return granularityModel;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setGranularityModel(GranularityModel granularityModel) {
        this.granularityModel = granularityModel;
    }

    public void setMember(boolean isMember) {
        this.isMember = isMember;
    }

}
