/*
 * Declares the contract for a component that reads and sets an IP value as a string.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

interface IPEditor {

    public abstract String getIP();

    public abstract void setIP(String s);
}
