// Stand-in for the messaging host's proxy factory (com.huawei.communicate); not part of the product.
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MsgProxy {
    private static final Map<ProcessInfo, LoopbackProxyService> SERVICES = new ConcurrentHashMap<>();

    private MsgProxy() {
    }

    /**
     * One service per process; it starts listening on the configured loopback port on first use.
     */
    public static IProxyService getProxyService(ProcessInfo procInfo) {
        LoopbackProxyService service = SERVICES.computeIfAbsent(procInfo, LoopbackProxyService::new);
        service.ensureListening();
        return service;
    }
}
