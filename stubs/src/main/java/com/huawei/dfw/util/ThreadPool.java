/*
 * Stand-in for the host's com.huawei.dfw.util.ThreadPool (client framework worker threads).
 * Not part of the product.
 */
package com.huawei.dfw.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/** One shared pool of daemon worker threads for background tasks of the client. */
public final class ThreadPool
{
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor;

    private final AtomicLong handed = new AtomicLong();

    /** The numbers of the tasks handed on that have not finished. */
    private final Set<Long> unfinished = ConcurrentHashMap.newKeySet();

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

    public void execute(final Runnable task)
    {
        final long number = handed.incrementAndGet();
        unfinished.add(number);
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    task.run();
                }
                finally
                {
                    unfinished.remove(number);
                }
            }
        });
    }

    /** The number of tasks handed on so far. */
    public long handedOn()
    {
        return handed.get();
    }

    /**
     * Waits, at most the given time, until every task handed on after the first {@code count} has finished: the host
     * lets the work that its modules hand on when they stop finish before it exits.
     */
    public void awaitFinished(long count, long millis) throws InterruptedException
    {
        final long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && unfinished.stream().anyMatch(n -> n > count))
        {
            Thread.sleep(20);
        }
    }
}
