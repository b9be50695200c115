package com.huawei.pms.monitorconfiguration.common;

import java.util.ArrayList;

/**
 * What a resource-selection plugin hands back: either resources, or (for a global selection)
 * whole NEs.
 */
public class StResourceAndNE {
    private ArrayList<StResource> resList;

    private ArrayList<StNEInfo> NEList;

    private boolean global;

    public ArrayList<StResource> getResList() {
        return resList;
    }

    public void setResList(ArrayList<StResource> resList) {
        this.resList = resList;
    }

    public ArrayList<StNEInfo> getNEList() {
        return NEList;
    }

    public void setNEList(ArrayList<StNEInfo> neList) {
        this.NEList = neList;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }
}
