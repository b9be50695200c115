/*
 * Holds the serializable description of one resource type: its id and name, plug-in names, device
 * types and versions, sub-types, roles and a set of support flags. Several flags are stored as
 * ints and read back as booleans under different rules. Equality and hash code depend on the type
 * id alone, and toString gives the name. Serialization uses the default mechanism, so every field
 * except the transient listTDTResType is written and read back.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pms.monitorconfiguration.common.StResType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**************************************************************************
 * <PRE>
 * FILE NAME   : ResourceTypeInfo.java
 * DESCRIPTION : Represents the ResourceTypeInfo
 * </PRE>
 ***************************************************************************/
public class ResourceTypeInfo implements Serializable {
    /**
     * Must stay unchanged so that instances serialized earlier can still be read back into this
     * class.
     */
    private static final long serialVersionUID = -5427582219690915525L;

    /**
     * The only field that equals and hashCode look at, so two objects with the same id are equal
     * whatever their other fields hold.
     */
    private int resTypeID;

    private String resTypeName;

    private int resStyleType;

    private String clientPlugIn;

    private String dqClientPlugIn;

    private List<String> tdtNameList;

    private int iNELevelSupport;

    private int isRTPSupport;

    /**
     * Starts as an empty list. getDevTypeIdList iterates it, so it must not be set to null before
     * that method is called.
     */
    private List<DevTypeAndVer> listDevTypeVersion = new ArrayList<DevTypeAndVer>(10);

    private List<ResSubTypeInfo> resSubTypeInfoList = new ArrayList<ResSubTypeInfo>(10);

    private int iGeneratePolicy;

    private List<RoleInfo> lstRoleInfo;

    /*
     * This attribute will hold the information whether this resource type
     * supports KPI or not.
     */
    private boolean isKPISupportedFlag = false;

    /**
     * This variable will hold whether unmonitored resources are supported for
     * this resource type.
     */
    private boolean isUnMonitorResSupportedFlag;

    /**
     * This flag tells whether logical aggregators are supported for this
     * resource type.
     */
    private boolean isLogicalAggSupportFlag;

    /**
     * DeviceSeriesTemplateType will hold the information about the nature of
     * the metrics the device series will support.
     */
    private int deviceSeriesTemplateType;

    private int isdefaultTemplateSupported;

    /**
     * Read by isAdvancedConfigSupported, where any value above zero counts as supported: 1 or 2
     * give true, while 0 or -1 give false.
     */
    private int isAdvancedConfigSupportedFlag;

    /**
     * Read by isHAAPResourceType, where only the exact value 1 means true. A value of 2 gives
     * false.
     */
    private int bHaapResType;

    private boolean isIndiRoleSupportedFlag;

    /**
     * Transient, so it is not serialized. After deserialization it is null rather than an empty
     * list, because field initializers do not run when an object is deserialized.
     */
    private transient List<StResType> listTDTResType = new ArrayList<StResType>(10);

    public boolean isUnMonitorResSupported() {
        return isUnMonitorResSupportedFlag;
    }

    public void setUnMonitorResSupported(boolean isUnMonitorResSupported) {
        this.isUnMonitorResSupportedFlag = isUnMonitorResSupported;
    }

    public boolean isLogicalAggSupport() {
        return this.isLogicalAggSupportFlag;
    }

    public void setLogicalAggSupport(boolean isLogicalAggSupport) {
        this.isLogicalAggSupportFlag = isLogicalAggSupport;
    }

    public List<StResType> getListTDTResType() {
        return listTDTResType;
    }

    public void setListTDTResType(List<StResType> listTDTResType) {
        this.listTDTResType = listTDTResType;
    }

    public int getNELevelSupport() {
        return iNELevelSupport;
    }

    public void setNELevelSupport(int iNELevelSupport) {
        this.iNELevelSupport = iNELevelSupport;
    }

    public int getiGeneratePolicy() {
        return iGeneratePolicy;
    }

    public void setiGeneratePolicy(int iGeneratePolicy) {
        this.iGeneratePolicy = iGeneratePolicy;
    }

    /**
     * Returns the name unchanged, which is null if no name was set.
     */
    @Override
    public String toString() {
        return resTypeName;
    }

    public boolean isAdvancedConfigSupported() {
        return (isAdvancedConfigSupportedFlag > 0 ? true : false);
    }

    public void setIsAdvancedConfigSupported(int isAdvancedConfigSupported) {
        this.isAdvancedConfigSupportedFlag = isAdvancedConfigSupported;
    }

    public boolean isHAAPResourceType() {
        return (bHaapResType == 1 ? true : false);
    }

    public void setHAAPResType(int resourceType) {
        bHaapResType = resourceType;
    }

    public boolean isIndiRoleSupported() {
        return isIndiRoleSupportedFlag;
    }

    public void setIndiRoleSupported(boolean isIndiRoleSupported) {
        this.isIndiRoleSupportedFlag = isIndiRoleSupported;
    }

    /**
     * Builds a new list holding each device id as a decimal string, in list order. For example,
     * ids 3 and 17 give ["3", "17"]. Changing the result does not change listDevTypeVersion.
     */
    public List<String> getDevTypeIdList() {
        List<String> devTypeIdList = new ArrayList<String>();
        for (DevTypeAndVer dev : listDevTypeVersion) {
            devTypeIdList.add(dev.getDevID() + "");
        }
        return devTypeIdList;
    }

    /**
     * Default serialization writes all non-transient fields, so listTDTResType is left out.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Restores the fields written by writeObject; listTDTResType is left at null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Matches only on resTypeID. Both sides must accept each other through canEqual, so a subclass
     * that overrides canEqual can refuse equality with a plain instance and keep the comparison
     * symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResourceTypeInfo)) {
            return false;
        }
        ResourceTypeInfo other = (ResourceTypeInfo) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (this.getResTypeID() != other.getResTypeID()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResourceTypeInfo;
    }

    /**
     * Uses only resTypeID, which keeps it consistent with equals. For example, id 4 gives 1 * 59 +
     * 4 = 63.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getResTypeID();

        return result;
    }

    public int getResTypeID() {
        return resTypeID;
    }

    public void setResTypeID(int resTypeID) {
        this.resTypeID = resTypeID;
    }

    public String getResTypeName() {
        return resTypeName;
    }

    public void setResTypeName(String resTypeName) {
        this.resTypeName = resTypeName;
    }

    public int getResStyleType() {
        return resStyleType;
    }

    public void setResStyleType(int resStyleType) {
        this.resStyleType = resStyleType;
    }

    public String getClientPlugIn() {
        return clientPlugIn;
    }

    public void setClientPlugIn(String clientPlugIn) {
        this.clientPlugIn = clientPlugIn;
    }

    public String getDqClientPlugIn() {
        return dqClientPlugIn;
    }

    public void setDqClientPlugIn(String dqClientPlugIn) {
        this.dqClientPlugIn = dqClientPlugIn;
    }

    public List<String> getTdtNameList() {
        return tdtNameList;
    }

    public void setTdtNameList(List<String> tdtNameList) {
        this.tdtNameList = tdtNameList;
    }

    public int getIsRTPSupport() {
        return isRTPSupport;
    }

    public void setIsRTPSupport(int isRTPSupport) {
        this.isRTPSupport = isRTPSupport;
    }

    public List<DevTypeAndVer> getListDevTypeVersion() {
        return listDevTypeVersion;
    }

    public void setListDevTypeVersion(List<DevTypeAndVer> listDevTypeVersion) {
        this.listDevTypeVersion = listDevTypeVersion;
    }

    public List<ResSubTypeInfo> getResSubTypeInfoList() {
        return resSubTypeInfoList;
    }

    public void setResSubTypeInfoList(List<ResSubTypeInfo> resSubTypeInfoList) {
        this.resSubTypeInfoList = resSubTypeInfoList;
    }

    public List<RoleInfo> getLstRoleInfo() {
        return lstRoleInfo;
    }

    public void setLstRoleInfo(List<RoleInfo> lstRoleInfo) {
        this.lstRoleInfo = lstRoleInfo;
    }

    public boolean isKPISupportedFlag() {
        return isKPISupportedFlag;
    }

    public void setKPISupportedFlag(boolean isKPISupportedFlag) {
        this.isKPISupportedFlag = isKPISupportedFlag;
    }

    public int getDeviceSeriesTemplateType() {
        return deviceSeriesTemplateType;
    }

    public void setDeviceSeriesTemplateType(int deviceSeriesTemplateType) {
        this.deviceSeriesTemplateType = deviceSeriesTemplateType;
    }

    public int getIsdefaultTemplateSupported() {
        return isdefaultTemplateSupported;
    }

    public void setIsdefaultTemplateSupported(int isdefaultTemplateSupported) {
        this.isdefaultTemplateSupported = isdefaultTemplateSupported;
    }

}
