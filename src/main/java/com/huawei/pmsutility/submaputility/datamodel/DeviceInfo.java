/*
 * Holds one device's ids, IP, name, and submap id and name, with -1 and empty-string defaults for
 * unset values. Devices sort by name through a locale Collator, while equality and hashing use
 * only the device id, so two devices with the same name compare as 0 yet are equal only when their
 * ids match.
 */
package com.huawei.pmsutility.submaputility.datamodel;

import java.text.Collator;

public class DeviceInfo implements Comparable<DeviceInfo> {

    private int iDeviceID = -1;

    private int iDevTypeID = -1;

    private int iDevTypeVerID = -1;

    private String strDeviceIP = "";

    private String strDeviceName = "";

    private String strSubmapId = "";

    private String strSubmapName = "";

    public int getDeviceID() {
        return iDeviceID;
    }

    public void setDeviceID(int iDeviceID) {
        this.iDeviceID = iDeviceID;
    }

    public int getDeviceTypeID() {
        return iDevTypeID;
    }

    public void setDeviceTypeID(int iDevTypeID) {
        this.iDevTypeID = iDevTypeID;
    }

    public int getDevTypeVerID() {
        return iDevTypeVerID;
    }

    public void setDevTypeVerID(int iDevTypeVerID) {
        this.iDevTypeVerID = iDevTypeVerID;
    }

    public String getDeviceIP() {
        return strDeviceIP;
    }

    public void setDeviceIP(String strDeviceIP) {
        this.strDeviceIP = strDeviceIP;
    }

    public String getDeviceName() {
        return strDeviceName;
    }

    public void setDeviceName(String strDeviceName) {
        this.strDeviceName = strDeviceName;
    }

    public String getSubmapId() {
        return strSubmapId;
    }

    public void setSubmapId(String strSubmapId) {
        this.strSubmapId = strSubmapId;
    }

    /**
     * Reads the same field as getDeviceID; both accessor pairs share iDeviceID.
     */
    public int getIDeviceID() {
        return iDeviceID;
    }

    public void setIDeviceID(int mIDeviceID) {
        this.iDeviceID = mIDeviceID;
    }

    /**
     * Reads the same field as getDeviceTypeID.
     */
    public int getIDevTypeID() {
        return iDevTypeID;
    }

    public void setIDevTypeID(int mIDevTypeID) {
        this.iDevTypeID = mIDevTypeID;
    }

    @Override
    public String toString() {
        return strDeviceName;
    }

    @Override
    public int compareTo(DeviceInfo obj) {
        return Collator.getInstance().compare(strDeviceName, obj.getDeviceName());
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DeviceInfo))
            return false;
        final DeviceInfo other = (DeviceInfo) o;
        // Asking other.canEqual(this) lets a subclass that overrides canEqual refuse equality with
        // a plain DeviceInfo, so equals stays symmetric.
        if (!other.canEqual(this))
            return false;
        if (this.getIDeviceID() != other.getIDeviceID())
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DeviceInfo;
    }

    @Override
    public int hashCode() {
        // The hash is 59 plus the id: id 7 gives 66 and the unset id -1 gives 58. It depends only
        // on the id, as equals does.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getIDeviceID();
        return result;
    }

    /**
     * Reads the same field as getDeviceName and toString.
     */
    public String getStrDeviceName() {
        return strDeviceName;
    }

    public void setStrDeviceName(String strDeviceName) {
        this.strDeviceName = strDeviceName;
    }

    public String getStrSubmapName() {
        return strSubmapName;
    }

    public void setStrSubmapName(String strSubmapName) {
        this.strSubmapName = strSubmapName;
    }

}
