/*
 * Mutable holder for one device interface entry: its name, its IP address string, whether that
 * address is IPv4 (true by default) and whether the entry is selected (false by default). Name and
 * IP stay null until set.
 */
package com.huawei.pms.testpathplugin.model;

public class ThirdPartyResInfo {
    private String strDevItfName = null;
    private String strDevItfIP = null;

    private boolean isIPV4 = true;
    private boolean itemSelected = false;

    public String getDevItfName() {
        return strDevItfName;
    }

    public void setDevItfName(String strDevItfName) {
        this.strDevItfName = strDevItfName;
    }

    public String getDevItfIP() {
        return strDevItfIP;
    }

    public void setDevItfIP(String strDevItfIP) {
        this.strDevItfIP = strDevItfIP;
    }

    public boolean isIPV4() {
        return isIPV4;
    }

    public void setIPV4(boolean isIPV4) {
        this.isIPV4 = isIPV4;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
