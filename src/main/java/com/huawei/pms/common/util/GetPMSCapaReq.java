/*
 * A request bean that carries a device type ID, device version ID, OS version, TDT name and a list
 * of capability items, with Jackson binding JSON to it through the getters, setters and
 * annotations. Only tdtName has an explicit JSON key.
 */
package com.huawei.pms.common.util;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class GetPMSCapaReq {

    private int devTypeID;
    private int devVersionID;
    private String deviceOSVersion;
    /**
     * The field and its setter both map to the key "TDTname" instead of a key taken from the Java
     * name.
     */
    @JsonProperty("TDTname")
    private String tdtName;
    /**
     * Starts as an empty list, so the getter returns null only if null was passed to the setter.
     */
    private List<CapaItem> capaItemList = new ArrayList<CapaItem>();

    /**
     * The accessors are named DeviceTypeID while the field is devTypeID, so the bean property is
     * deviceTypeID.
     */
    public int getDeviceTypeID() {
        return devTypeID;
    }

    public void setDeviceTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public int getDevVersionID() {
        return devVersionID;
    }

    public void setDevVersionID(int devVersionID) {
        this.devVersionID = devVersionID;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public String getTdtName() {
        return tdtName;
    }

    @JsonProperty("TDTname")
    public void setTdtName(String tdtName) {
        this.tdtName = tdtName;
    }

    public List<CapaItem> getCapaItemList() {
        return capaItemList;
    }

    public void setCapaItemList(List<CapaItem> capaItemList) {
        this.capaItemList = capaItemList;
    }

}
