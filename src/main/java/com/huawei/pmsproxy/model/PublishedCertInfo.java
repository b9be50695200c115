/*
 * Bean for one published certificate entry: the issuer, a serial number and a hex form of it, all
 * kept as plain strings.
 */
package com.huawei.pmsproxy.model;

public class PublishedCertInfo {
    private String issuedBy;
    private String serialNumber;
    /**
     * Set independently of serialNumber; nothing here keeps the two forms consistent.
     */
    private String serialNumberHex;

    public String getIssuedBy() {
        return this.issuedBy;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getSerialNumberHex() {
        return this.serialNumberHex;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumberHex(String serialNumberHex) {
        this.serialNumberHex = serialNumberHex;
    }
}
