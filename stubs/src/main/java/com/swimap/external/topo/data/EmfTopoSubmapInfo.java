/*
 * Stand-in for the host class com.swimap.external.topo.data.EmfTopoSubmapInfo (client framework, not available here): a subnet of the topology.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.topo.data;

public class EmfTopoSubmapInfo {
    public String parentID;

    public String productFdn;

    public String label;

    public int typeId;
}
