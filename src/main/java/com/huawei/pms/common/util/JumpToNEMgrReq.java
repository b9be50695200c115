package com.huawei.pms.common.util;

import java.io.Serializable;

/**
 * A jump out to the NE manager for one resource of an NE and a collection period.
 */
public class JumpToNEMgrReq implements Serializable {
    private static final long serialVersionUID = -4907164040212405116L;

    private int neID;

    private String resID;

    private int period;

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
