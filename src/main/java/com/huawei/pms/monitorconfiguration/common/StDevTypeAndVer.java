package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;

/**
 * An NE type and version that a resource type is supported on.
 */
public class StDevTypeAndVer implements Serializable {
    private static final long serialVersionUID = 1302735521164398470L;

    private int NETypeID;

    private String NEVersion;

    public int getNETypeID() {
        return NETypeID;
    }

    public void setNETypeID(int neTypeID) {
        this.NETypeID = neTypeID;
    }

    public String getNEVersion() {
        return NEVersion;
    }

    public void setNEVersion(String neVersion) {
        this.NEVersion = neVersion;
    }
}
