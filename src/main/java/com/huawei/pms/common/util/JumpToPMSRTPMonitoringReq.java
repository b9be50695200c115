/*
 * Serializable bean that a sender fills before jumping into real-time monitoring. The list starts
 * empty and the getter returns it itself, so callers may add resources in place.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A jump into real-time monitoring: the resources to monitor.
 */
public class JumpToPMSRTPMonitoringReq implements Serializable {
    private static final long serialVersionUID = -5215938300425061127L;

    private ArrayList<StResource> resourceList = new ArrayList<StResource>();

    public ArrayList<StResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(ArrayList<StResource> resourceList) {
        this.resourceList = resourceList;
    }
}
