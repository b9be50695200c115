/*
 * Stand-in for the host class com.swimap.external.topo.data.EmfTopoNodeInfo (client framework, not available here): a network element of the topology.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.topo.data;

public class EmfTopoNodeInfo {
    public String label;

    public String ip;

    public String productFdn;

    public String parentID;

    public String devVer;

    private final int devID;

    private final String devType;

    /** Of the many values a topology node holds, these are read here: label, device id and device type. */
    public EmfTopoNodeInfo(String label, Object a, Object b, Object c, int d, int e, int f, int g, int devID,
            Object h, String devType, Object i, Object j, Object k, int l, Object m, Object n, int o) {
        this.label = label;
        this.devID = devID;
        this.devType = devType;
    }

    public int getDevID() {
        return devID;
    }

    public String getDevType() {
        return devType;
    }
}
