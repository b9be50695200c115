/*
 * Process-wide registry that creates one FixedThreadPool per trimmed name on first request and
 * hands back that same pool afterwards.
 */
package com.huawei.pure.common.thread;

import java.util.HashMap;
import java.util.Map;

public final class ThreadPools {
    private static ThreadPools ourInstance = new ThreadPools();

    private final Map<String, ThreadPool> nameThreadPoolMap = new HashMap<>();

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        return ourInstance;
    }

    /**
     * nThreads matters only on first creation; "sync" with 4 then " sync " with 8 returns the same
     * 4-thread pool. A null name throws NullPointerException on trim.
     */
    public synchronized ThreadPool getThreadPool(String name, int nThreads) {
        if (!nameThreadPoolMap.containsKey(name.trim())) {
            ThreadPool threadPool = new FixedThreadPool(nThreads, new CommThreadFactory(name));
            nameThreadPoolMap.put(name.trim(), threadPool);
        }

        return nameThreadPoolMap.get(name.trim());
    }
}
