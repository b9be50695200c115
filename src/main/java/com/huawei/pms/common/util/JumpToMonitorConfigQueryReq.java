/*
 * Serializable bean that a sender fills before jumping into monitor configuration. The list starts
 * empty and the getter returns it itself, so callers may add resources in place.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A jump into monitor configuration: the resources whose instances are shown.
 */
public class JumpToMonitorConfigQueryReq implements Serializable {
    private static final long serialVersionUID = 7760412281337745312L;

    private ArrayList<StResource> resourceList = new ArrayList<StResource>();

    public ArrayList<StResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<StResource> resourceList) {
        this.resourceList = resourceList;
    }
}
