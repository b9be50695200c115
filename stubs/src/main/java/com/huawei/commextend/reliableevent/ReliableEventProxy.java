// Stand-in for the reliable event framework (com.huawei.commextend); not part of the product.
package com.huawei.commextend.reliableevent;

import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReliableEventProxy {
    private static final Map<ProcessInfo, ReliableEventProxy> INSTANCES = new ConcurrentHashMap<>();

    private ReliableEventProxy() {
    }

    public static ReliableEventProxy getInstance(ProcessInfo procInfo) {
        return INSTANCES.computeIfAbsent(procInfo, k -> new ReliableEventProxy());
    }
}
