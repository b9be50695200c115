/*
 * Stand-in for the host's com.huawei.dfw.util.ThreadPool (client framework worker threads).
 * Not part of the product.
 */
package com.huawei.dfw.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** One shared pool of daemon worker threads for background tasks of the client. */
public final class ThreadPool
{
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor;

    private ThreadPool()
    {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable task)
            {
                Thread thread = new Thread(task, "dfw-pool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ThreadPool getInstance()
    {
        return INSTANCE;
    }

    public void execute(Runnable task)
    {
        executor.execute(task);
    }
}
