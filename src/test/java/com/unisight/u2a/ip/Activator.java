package com.unisight.u2a.ip;

import com.huawei.pmsproxy.framework.ModuleActivator;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A module of the proxy's class white list; counts its loads.
 */
public class Activator implements ModuleActivator {
    public static final AtomicInteger LOADS = new AtomicInteger();

    @Override
    public void load() {
        LOADS.incrementAndGet();
    }

    @Override
    public void unload() {
    }
}
