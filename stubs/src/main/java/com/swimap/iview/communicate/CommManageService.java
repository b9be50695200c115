/*
 * Stand-in for the host class com.swimap.iview.communicate.CommManageService (client framework, not available here): the host's communication service (host service "communicateservice").
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.communicate;

import com.huawei.dfw.proxy.ProxyFactory;
import com.huawei.dfw.proxy.iface.INEProxyService;

public class CommManageService {
    /** A channel to the server process with the given id; this host has one server, the PM server stand-in. */
    public INEProxyService newCommService(char procId, Object listener) {
        return ProxyFactory.getInstance().getNEProxy();
    }
}
