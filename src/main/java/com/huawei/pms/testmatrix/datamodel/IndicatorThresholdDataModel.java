package com.huawei.pms.testmatrix.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends {@link ConfigSettingsDataModel} to keep track of the data
 * required from user input.
 */
public class IndicatorThresholdDataModel extends ConfigSettingsDataModel {

    /**
     * The inherited fields hold one set of settings. inputMap holds separate settings per
     * indicator and instance pair.
     */
    private int resourceTypeId;

    private List<ViewMatrixResInfo> resourceList;

    /**
     * Resources sent with instance-based requests. resourceList instead holds the
     * ViewMatrixResInfo entries that the device queries return.
     */
    private List<StResource> resListReqToGetDataFromServer;

    private List<Integer> selectedInstanceIdList;

    /**
     * These flags start as false and are never read inside this class.
     */
    private boolean isCancelled;

    private List<Integer> granList;

    private List<PerfIndicatorInfo> indicatorInfoList;

    private int groupId;

    private boolean isFromGroup;

    private boolean isCachedValue;

    /**
     * Created eagerly and never replaced, so getInputMap never returns null. Callers change this
     * map in place through the returned reference.
     */
    private Map<InstanceIndicatorKey, ConfigSettingsDataModel> inputMap = new HashMap<InstanceIndicatorKey, ConfigSettingsDataModel>();

    /**
     * @return the isCachedValue
     */
    public boolean isCachedValue() {
        return isCachedValue;
    }

    /**
     * @param isCachedValue
     *            the isCachedValue to set
     */
    public void setCachedValue(boolean isCachedValue) {
        this.isCachedValue = isCachedValue;
    }

    /**
     * @return the isFromGroup
     */
    public boolean isFromGroup() {
        return isFromGroup;
    }

    /**
     * @param isFromGroup
     *            the isFromGroup to set
     */
    public void setFromGroup(boolean isFromGroup) {
        this.isFromGroup = isFromGroup;
    }

    /**
     * @return the isCancelled
     */
    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * @param isCancelled
     *            the isCancelled to set
     */
    public void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    /**
     * @return the resourceTypeId
     */
    public int getResourceTypeId() {
        return resourceTypeId;
    }

    /**
     * @param resourceTypeId
     *            the resourceTypeId to set
     */
    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * @return the resourceList
     */
    public List<ViewMatrixResInfo> getResourceList() {
        return resourceList;
    }

    /**
     * @param resourceList
     *            the resourceList to set
     */
    public void setResourceList(List<ViewMatrixResInfo> resourceList) {
        // The list setters keep the caller's list rather than a copy, so later changes made by the
        // caller show up here.
        this.resourceList = resourceList;
    }

    /**
     * @return the resListReqToGetDataFromServer
     */
    public List<StResource> getResListReqToGetDataFromServer() {
        return resListReqToGetDataFromServer;
    }

    /**
     * @param resListReqToGetDataFromServer
     *            the resListReqToGetDataFromServer to set
     */
    public void setResListReqToGetDataFromServer(List<StResource> resListReqToGetDataFromServer) {
        this.resListReqToGetDataFromServer = resListReqToGetDataFromServer;
    }

    /**
     * @return the selectedInstanceIdList
     */
    public List<Integer> getSelectedInstanceIdList() {
        return selectedInstanceIdList;
    }

    /**
     * @param selectedInstanceIdList
     *            the selectedInstanceIdList to set
     */
    public void setSelectedInstanceIdList(List<Integer> selectedInstanceIdList) {
        this.selectedInstanceIdList = selectedInstanceIdList;
    }

    /**
     * @return the granList
     */
    public List<Integer> getGranList() {
        return granList;
    }

    /**
     * @param granList
     *            the granList to set
     */
    public void setGranList(List<Integer> granList) {
        this.granList = granList;
    }

    /**
     * {@link PerfIndicatorInfo} list of selected indicator ids
     * 
     * @return the indicatorInfoList
     */
    public List<PerfIndicatorInfo> getIndicatorInfoList() {
        return indicatorInfoList;
    }

    /**
     * @param indicatorInfoList
     *            the indicatorInfoList to set
     */
    public void setIndicatorInfoList(List<PerfIndicatorInfo> indicatorInfoList) {
        this.indicatorInfoList = indicatorInfoList;
    }

    /**
     * @return the groupId
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * @param groupId
     *            the groupId to set
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * A {@link Map} data structure with {@link InstanceIndicatorKey} as key.
     * <p>
     * It maps {@link InstanceIndicatorKey} with {@link ConfigSettingsDataModel} objects.
     */
    public Map<InstanceIndicatorKey, ConfigSettingsDataModel> getInputMap() {

        return inputMap;
    }

}
