package com.huawei.pms.testmatrix.datamodel;

import java.io.Serializable;

public class ViewMatrixResInfo implements Serializable {

    private static final long serialVersionUID = 3707834103217098226L;

    private String resID;
    private String srcDevName;
    private String dstAddr;

    /**
     * Prints "source - destination". For example, srcDevName "A" and dstAddr "B" give "A - B". An
     * unset field prints as "null", and resID is left out.
     */
    @Override
    public String toString() {
        return getSrcDevName() + " - " + getDstAddr();
    }

    /**
     * @return the resID
     */
    public String getResID() {
        return resID;
    }

    /**
     * @return the source device name
     */
    public String getSrcDevName() {
        return srcDevName;
    }

    public String getDstAddr() {
        return dstAddr;
    }

    /**
     * @param resID
     *            the resID to set
     */
    public void setResID(String resID) {
        this.resID = resID;
    }

    /**
     * @param name
     *            the source device name to set
     */
    public void setSrcDevName(String name) {
        this.srcDevName = name;
    }

    /**
     * @param dstAddr
     *            the dstAddr to set
     */
    public void setDstAddr(String dstAddr) {
        this.dstAddr = dstAddr;
    }

}
