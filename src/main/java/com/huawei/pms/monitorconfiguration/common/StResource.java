package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A monitored resource as the client holds it: its ID and name, the NE it belongs to, its type
 * (TDT name, main and sub type, PMS resource type) and its extended attributes. Identity is the
 * resource ID, NE, TDT name, main and sub type; the name and attributes take no part in equals.
 */
public class StResource implements Serializable {
    private static final long serialVersionUID = -3319480920338364011L;

    /** Value of the DEV_TYPE attribute that marks a third-party device. */
    private static final String THIRD_PARTY_DEV_TYPE = "3rd-party";

    private String resID;

    private String resName;

    private int neID;

    private String TDTName;

    private int mainType;

    private int subType;

    private int resTypeID;

    private int mainResTypeID;

    private int monitoringType;

    private int isMonitorValue;

    private boolean thirdParty;

    private String interfaceDesc;

    private List<StExtAttrParam> extAttrParamList = new ArrayList<StExtAttrParam>();

    private ArrayList<StResource> resMember;

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public String getTDTName() {
        return TDTName;
    }

    public void setTDTName(String tdtName) {
        this.TDTName = tdtName;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getResTypeID() {
        return resTypeID;
    }

    public void setResTypeID(int resTypeID) {
        this.resTypeID = resTypeID;
    }

    public int getMainResTypeID() {
        return mainResTypeID;
    }

    public void setMainResTypeID(int mainResTypeID) {
        this.mainResTypeID = mainResTypeID;
    }

    public int getMonitoringType() {
        return monitoringType;
    }

    public void setMonitoringType(int monitoringType) {
        this.monitoringType = monitoringType;
    }

    public int getIsMonitorValue() {
        return isMonitorValue;
    }

    public void setIsMonitorValue(int isMonitorValue) {
        this.isMonitorValue = isMonitorValue;
    }

    public boolean isThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getInterfaceDesc() {
        return interfaceDesc;
    }

    public void setInterfaceDesc(String interfaceDesc) {
        this.interfaceDesc = interfaceDesc;
    }

    public List<StExtAttrParam> getExtAttrParamList() {
        return extAttrParamList;
    }

    public void setExtAttrParamList(List<StExtAttrParam> extAttrParamList) {
        this.extAttrParamList = extAttrParamList;
    }

    public List<StResource> getResMember() {
        return resMember;
    }

    public void setResMember(ArrayList<StResource> resMember) {
        this.resMember = resMember;
    }

    /**
     * @return the value of the extended attribute with this key, or "" when there is none
     */
    public String getAttributeValueByAttrKey(String attrKey) {
        if (null != extAttrParamList) {
            for (StExtAttrParam param : extAttrParamList) {
                if (null != param && Objects.equals(attrKey, param.getAttrKey())) {
                    return null == param.getAttrValue() ? "" : param.getAttrValue();
                }
            }
        }
        return "";
    }

    /**
     * @return whether both resources carry the same extended attributes
     */
    public boolean isExtAttriEqual(StResource other) {
        return null != other && Objects.equals(extAttrParamList, other.getExtAttrParamList());
    }

    /**
     * A third-party device is either flagged so or carries the third-party DEV_TYPE attribute.
     */
    public boolean checkForThirdPartyDevice() {
        return thirdParty || THIRD_PARTY_DEV_TYPE.equals(getAttributeValueByAttrKey("DEV_TYPE"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StResource)) {
            return false;
        }
        StResource other = (StResource) obj;
        return neID == other.neID && mainType == other.mainType && subType == other.subType
                && Objects.equals(resID, other.resID) && Objects.equals(TDTName, other.TDTName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resID, neID, TDTName, mainType, subType);
    }

    @Override
    public String toString() {
        return resName;
    }
}
