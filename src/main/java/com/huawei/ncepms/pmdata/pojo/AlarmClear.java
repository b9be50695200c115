/*
 * Holds an alarm-clear record that Jackson binds through @JsonProperty names equal to the field
 * names. The annotations sit on the fields and setters, and the plain getters follow the same bean
 * names, so reading and writing JSON use one set of keys.
 */
package com.huawei.ncepms.pmdata.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AlarmClear {
    /**
     * deviceTypeId is a primitive int, so JSON without this key leaves 0, while every other field
     * is a wrapper type and stays null when its key is absent.
     */
    @JsonProperty("deviceTypeId")
    private int deviceTypeId;

    @JsonProperty("severity")
    private Integer severity;

    @JsonProperty("nativeMoDn")
    private String nativeMoDn;

    @JsonProperty("moi")
    private String moi;

    @JsonProperty("clearUtc")
    private Long clearUtc;

    /**
     * alarmId is a Long here, whereas AlarmReq keeps its alarmId as a String, so moving a value
     * between the two needs an explicit conversion.
     */
    @JsonProperty("alarmId")
    private Long alarmId;

    @JsonProperty("category")
    private Integer category;

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public Integer getSeverity() {
        return severity;
    }

    public String getNativeMoDn() {
        return nativeMoDn;
    }

    public String getMoi() {
        return moi;
    }

    public Long getClearUtc() {
        return clearUtc;
    }

    public Long getAlarmId() {
        return alarmId;
    }

    public Integer getCategory() {
        return category;
    }

    @JsonProperty("deviceTypeId")
    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    @JsonProperty("severity")
    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    @JsonProperty("nativeMoDn")
    public void setNativeMoDn(String nativeMoDn) {
        this.nativeMoDn = nativeMoDn;
    }

    @JsonProperty("moi")
    public void setMoi(String moi) {
        this.moi = moi;
    }

    @JsonProperty("clearUtc")
    public void setClearUtc(Long clearUtc) {
        this.clearUtc = clearUtc;
    }

    @JsonProperty("alarmId")
    public void setAlarmId(Long alarmId) {
        this.alarmId = alarmId;
    }

    @JsonProperty("category")
    public void setCategory(Integer category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Built through the getters, so an unset wrapper prints as null; e.g. with only
        // deviceTypeId set to 3 the text begins "AlarmClear(deviceTypeId=3, severity=null,
        // nativeMoDn=null".
        return "AlarmClear(deviceTypeId=" + getDeviceTypeId() + ", severity=" + getSeverity() + ", nativeMoDn="
            + getNativeMoDn() + ", moi=" + getMoi() + ", clearUtc=" + getClearUtc() + ", alarmId=" + getAlarmId()
            + ", category=" + getCategory() + ")";
    }
}
