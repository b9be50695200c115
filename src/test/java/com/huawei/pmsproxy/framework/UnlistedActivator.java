package com.huawei.pmsproxy.framework;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A module that is not on the proxy's class white list; counts its loads.
 */
public class UnlistedActivator implements ModuleActivator {
    static final AtomicInteger LOADS = new AtomicInteger();

    @Override
    public void load() {
        LOADS.incrementAndGet();
    }

    @Override
    public void unload() {
    }
}
