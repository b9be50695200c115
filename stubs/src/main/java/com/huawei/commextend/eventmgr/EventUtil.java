// Stand-in for the event framework (com.huawei.commextend); not part of the product.
package com.huawei.commextend.eventmgr;

import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event receiving of one process; the loopback channel delivers no events.
 */
public final class EventUtil {
    private static final Map<ProcessInfo, EventUtil> INSTANCES = new ConcurrentHashMap<>();

    private EventUtil() {
    }

    /**
     * @throws IllegalArgumentException for no process
     */
    public static EventUtil getEventUtil(ProcessInfo procInfo) {
        if (procInfo == null) {
            throw new IllegalArgumentException("no process info");
        }
        return INSTANCES.computeIfAbsent(procInfo, k -> new EventUtil());
    }
}
