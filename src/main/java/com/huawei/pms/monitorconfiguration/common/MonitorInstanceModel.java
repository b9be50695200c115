package com.huawei.pms.monitorconfiguration.common;

import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.sla.model.SLAPara;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * This is the Monitoring Instance details model.
 *
 */
public class MonitorInstanceModel {

    /** Name of the monitoring instance.*/
    private String instanceName;
    /** Resource View structure in which the MO resides. */
    private SliderViewStruct sliderViewStruct;
    /** ID of the instance. */
    private int instanceID;
    /** Scheduler for each instance. */
    private  int scheduleID;
    /** The associated template ID. */
    private   int templateID;
    /** The start date from which the instance should be active. */
    private Calendar startDate;
    /** The end date till which the instance should be active. */
    private Calendar endDate;
    /** The type of the template. */
    private int tmplType;
    /** The resource style type. */
    private int resStyleType;
    /** The zone offset for the scheduler. */
    private int zoneOffset;
    /** The granularity of the instance. */
    private GranularityModel granularity;
    /** The resource name for which the instance is configured. */
    private String resName;
    /** Whether the template supports on current request or not. */
    private boolean isSupportCurrentDataFlag;
    /** Remarks for the instance. */
    private String remarks;
    /** Whether scheduler needs to be auto started or not. */
    private int isAutoFlag;
    /** Whether it is NE level instance or not. */
    private boolean isNELevelFlag;
    /** Holds the map of checked SLA parameters <mo Id , List<sla parameters>>.*/
    private  HashMap<Integer,List<SLAPara>> slaParaMap;
    /** Holds the list of all checked group Ids. */
    private List<GroupInfoModel> selectedGroupList;
    /** List of attributes configured for an instance.*/
    private List<PerfAttributeInfo> attrList = null;

    /**
     * @param _slaPara the slaParaMap to set
     */
    public void setSlaPara(final HashMap<Integer,List<SLAPara>> _slaPara) {
        // Stores the map as given, without a copy. It is read back through getSlaParaMap and is
        // null until set.
        slaParaMap = _slaPara;
    }

    /**
     * Gets the template ID
     * @return  - int
     */
    public int getTemplateIdntfier() {
      
        // Reads the templateID field. This class has no getTemplateID, and setTemplateIdntfier is
        // the only writer.
        return templateID;
    }

    /**
     * Sets the template ID
     * @param _templateId - int
     */
    public void setTemplateIdntfier(final int _templateId) {
        this.templateID = _templateId;
    }

    /**
     * @return the isSupportCurrent
     */
    public boolean isSupportCurrentData() {
        return isSupportCurrentDataFlag;
    }

    /**
     * @param isSupportCurrent the isSupportCurrent to set
     */
    public void setSupportCurrentData(final boolean isSupportCurrent) {
        this.isSupportCurrentDataFlag = isSupportCurrent;
    }

    /**
     * @return the isAuto
     */
    public int isAuto() {
        // Returns an int, not a boolean. The value is exactly what setAuto stored, 0 if never set.
        return isAutoFlag;
    }

    /**
     * @param isAuto the isAuto to set
     */
    public void setAuto(final int isAuto) {
        this.isAutoFlag = isAuto;
    }

    /**
     * @return the isNELevel
     */
    public boolean isNELevel() {
        return isNELevelFlag;
    }

    /**
     * @param isNELevel the isNELevel to set
     */
    public void setNELevel(final boolean isNELevel) {
        this.isNELevelFlag = isNELevel;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName() {
        // Never returns null. An unset name reads as an empty string, so callers need no null
        // check.
        return (null != instanceName) ? instanceName : ""; //no I18N
    }

    /**
     * @param _instanceName the instanceName to set
     */
    public void setInstanceName(final String _instanceName) {
        // A null argument is stored as an empty string, so after any call to this setter the field
        // is never null.
        if (null == _instanceName) {
            instanceName = "";
            return;
        }
        this.instanceName = _instanceName;
    }

    /**
     * @return the sliderViewStruct
     */
    public SliderViewStruct getSliderViewStruct() {
        return sliderViewStruct;
    }

    /**
     * @param _sliderViewStruct the sliderViewStruct to set
     */
    public void setSliderViewStruct(final SliderViewStruct _sliderViewStruct) {
        this.sliderViewStruct = _sliderViewStruct;
    }

    /**
     * @return the instanceID
     */
    public int getInstanceID() {
        // This is 0 until setInstanceID is called.
        return instanceID;
    }

    /**
     * @param _instanceID the instanceID to set
     */
    public void setInstanceID(final int _instanceID) {
        this.instanceID = _instanceID;
    }

    /**
     * @return the scheduleID
     */
    public int getScheduleID() {
        return scheduleID;
    }

    /**
     * @param _scheduleID the scheduleID to set
     */
    public void setScheduleID(final int _scheduleID) {
        this.scheduleID = _scheduleID;
    }

    /**
     * @return the startDate
     */
    public Calendar getStartDate() {
        // Returned as held, not copied. Changing the returned Calendar changes this model's start
        // date.
        return startDate;
    }

    /**
     * @param _startDate the startDate to set
     */
    public void setStartDate(final Calendar _startDate) {
        // Stores the Calendar reference itself. Later changes by the caller show up in this model.
        this.startDate = _startDate;
    }

    /**
     * @return the endDate
     */
    public Calendar getEndDate() {
        // Returned as held, like getStartDate, and null until set.
        return endDate;
    }

    /**
     * @param _endDate the endDate to set
     */
    public void setEndDate(final Calendar _endDate) {
        this.endDate = _endDate;
    }

    /**
     * @return the tmplType
     */
    public int getTmplType() {
        return tmplType;
    }

    /**
     * @param _tmplType the tmplType to set
     */
    public void setTmplType(final int _tmplType) {
        this.tmplType = _tmplType;
    }

    /**
     * @return the resStyleType
     */
    public int getResStyleType() {
        return resStyleType;
    }

    /**
     * @param _resStyleType the resStyleType to set
     */
    public void setResStyleType(final int _resStyleType) {
        this.resStyleType = _resStyleType;
    }

    /**
     * @return the zoneOffset
     */
    public int getZoneOffset() {
        return zoneOffset;
    }

    /**
     * @param _zoneOffset the zoneOffset to set
     */
    public void setZoneOffset(final int _zoneOffset) {
        this.zoneOffset = _zoneOffset;
    }

    /**
     * @return the granularity
     */
    public GranularityModel getGranularity() {
        return granularity;
    }

    /**
     * @param _granularity the granularity to set
     */
    public void setGranularity(final GranularityModel _granularity) {
        this.granularity = _granularity;
    }

    /**
     * @return the resName
     */
    public String getResName() {
        // Unlike getInstanceName, this may return null.
        return resName;
    }

    /**
     * @param _resName the resName to set
     */
    public void setResName(final String _resName) {
        this.resName = _resName;
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param _remarks the remarks to set
     */
    public void setRemarks(final String _remarks) {
        this.remarks = _remarks;
    }

    /**
     * @return the slaParaMap
     */
    public HashMap<Integer,List<SLAPara>> getSlaParaMap() {
        return slaParaMap;
    }

    /**
     * @return the groupList
     */
    public List<GroupInfoModel> getSelectedGroupList() {
        // Returned as held, and null until setSelectedGroupList is called.
        return selectedGroupList;
    }

    /**
     * @param _groupList the groupList to set
     */
    public void setSelectedGroupList(final List<GroupInfoModel> _groupList) {
        this.selectedGroupList = _groupList;
    }

    /**
     * @return the attrList
     */
    public List<PerfAttributeInfo> getAttrList() {
        // Null unless setAttrList has been called.
        return attrList;
    }

    /**
     * @param _attrList - The attrList to set
     */
    public void setAttrList(final List<PerfAttributeInfo> _attrList) {
        this.attrList = _attrList;
    }
}
