/*
 * Serializable bean that a sender fills before jumping into instance creation. Both lists start
 * empty, and the getters return the stored lists themselves, so callers may add to them in place.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A jump into instance creation: the resources to monitor and the granularities to preselect.
 */
public class JumpToCreateInstanceReq implements Serializable {
    /**
     * Changing this value makes requests serialized before the change fail to read.
     */
    private static final long serialVersionUID = -2239180125372404467L;

    private ArrayList<StResource> resourceList = new ArrayList<StResource>();

    private ArrayList<StGranularity> lstGranularity = new ArrayList<StGranularity>();

    public ArrayList<StResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<StResource> resourceList) {
        this.resourceList = resourceList;
    }

    public ArrayList<StGranularity> getLstGranularity() {
        return lstGranularity;
    }

    public void setLstGranularity(ArrayList<StGranularity> lstGranularity) {
        this.lstGranularity = lstGranularity;
    }
}
