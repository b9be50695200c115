/*
 * Builds pool threads named with a per-factory counter and marks each one as a daemon, so threads
 * from this factory never keep the JVM from exiting.
 */
package com.huawei.ncepms.common.sslcert.service.cmd;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a pool after the pool: name-1, name-2, ...
 */
public class CommThreadFactory implements ThreadFactory {
    private final String name;

    private final AtomicInteger count = new AtomicInteger();

    public CommThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet makes numbering start at 1 and stay unique under concurrent calls; for
        // example, name "cmd" gives "cmd-1", then "cmd-2".
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
