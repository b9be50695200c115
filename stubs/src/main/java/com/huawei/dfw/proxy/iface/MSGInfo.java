/*
 * Stand-in for the host class com.huawei.dfw.proxy.iface.MSGInfo (client framework, not available here): the routing of a request.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.proxy.iface;

public class MSGInfo {
    public int cmdCode;

    public byte receiverModule;

    public char receiverProcID;

    public char receiverProcHandle;

    public int msgType;
}
