// Stand-in for the NE communication host's SNMP header (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol;

public class SnmpHeader {
    private int version;

    private String community;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }
}
