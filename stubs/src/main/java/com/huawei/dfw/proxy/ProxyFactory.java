/*
 * Stand-in for the host class com.huawei.dfw.proxy.ProxyFactory (client framework, not available here): hands out the channel to the server, here the PM server stand-in.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.proxy;

import com.huawei.dfw.proxy.iface.INEProxyService;

public final class ProxyFactory {
    private static final ProxyFactory INSTANCE = new ProxyFactory();

    private ProxyFactory() {
    }

    public static ProxyFactory getInstance() {
        return INSTANCE;
    }

    public INEProxyService getNEProxy() {
        return PmServer.getInstance();
    }
}
