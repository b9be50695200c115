package com.huawei.ncepms.common.model;

/**
 * This class is monitored device type information,
 * which also contains the name of its track data table
 * 
 *
 */
public class TdtDeviceType {
    /**
     * devTypeId is a boxed Integer, so it reads null until set. No setter checks its input, so
     * null or empty values are kept as given.
     */
    private Integer devTypeId;
    private String devTypeName;

    /**
     * Name of the track data table of the device type
     */
    private String tdtName;

    public Integer getDevTypeId() {
        return devTypeId;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public String getTdtName() {
        return tdtName;
    }

    public void setDevTypeId(Integer devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public void setTdtName(String tdtName) {
        this.tdtName = tdtName;
    }

}
