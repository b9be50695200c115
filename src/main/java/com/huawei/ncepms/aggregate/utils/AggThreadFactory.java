/*
 * Builds the threads for an executor, naming each one from a fixed prefix plus a running number,
 * always making it non-daemon and attaching the uncaught-exception handler when one is given.
 */
package com.huawei.ncepms.aggregate.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

public class AggThreadFactory implements ThreadFactory {

    /**
     * Starts at 1 and is shared by every thread this factory makes; getAndIncrement keeps the
     * numbers unique even when threads are created at the same time.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final String namePrefix;

    private final Thread.UncaughtExceptionHandler handler;

    public AggThreadFactory(String threadName) {
        this(null, threadName, null);
    }

    public AggThreadFactory(String poolName, String threadName, Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;

        String pName = "pool";
        if (StringUtils.isNotEmpty(poolName)) {
            pName = poolName;
        }

        String tName = "thread";
        if (StringUtils.isNotEmpty(threadName)) {
            tName = threadName;
        }

        // For example, pool "agg" and thread "calc" give the prefix "agg-calc-" and a first thread
        // named "agg-calc-1"; null or empty names fall back to "pool-thread-".
        this.namePrefix = pName + '-' + tName + '-';
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix + threadNumber.getAndIncrement());
        // A new Thread copies the daemon flag of the thread that creates it, so the flag is
        // cleared to let these workers keep the JVM alive.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        if (null != handler) {
            thread.setUncaughtExceptionHandler(handler);
        }

        return thread;
    }
}
