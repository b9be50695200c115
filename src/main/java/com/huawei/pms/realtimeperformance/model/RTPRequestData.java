package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.List;

/**
 * A request of another module for a new real-time monitoring session: the resources and the
 * refresh interval.
 */
public class RTPRequestData {
    private List<StResource> oResourceList;

    private int iRefreshInterval;

    public List<StResource> getOResourceList() {
        return oResourceList;
    }

    public void setOResourceList(List<StResource> resourceList) {
        this.oResourceList = resourceList;
    }

    public int getIRefreshInterval() {
        return iRefreshInterval;
    }

    public void setIRefreshInterval(int refreshInterval) {
        this.iRefreshInterval = refreshInterval;
    }
}
