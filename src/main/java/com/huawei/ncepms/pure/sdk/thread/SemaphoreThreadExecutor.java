/*
 * Runs tasks on a fixed pool, with a semaphore holding one permit per pool thread to cap how many
 * tasks are submitted but not yet finished. execute waits up to the timeout for a permit, and each
 * wrapped task gives its permit back when it ends.
 */
package com.huawei.ncepms.pure.sdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SemaphoreThreadExecutor implements ThreadExecutor {
    /**
     * Default wait for a permit: 30 minutes, in milliseconds.
     */
    private static final long DEFAULT_THREAD_TIME_OUT = 30 * 60 * 1000;
    private final ExecutorService threadPool;
    private final Semaphore semaphore;
    private final long timeout;

    public SemaphoreThreadExecutor(int threadNum, ThreadFactory factory) {
        this(threadNum, DEFAULT_THREAD_TIME_OUT, factory);
    }

    public SemaphoreThreadExecutor(int threadNum, long millisecondsTimeout, ThreadFactory factory) {
        threadPool = ExecutorFactory.newFixedThreadPool(threadNum, factory);
        semaphore = new Semaphore(threadNum);
        this.timeout = millisecondsTimeout;
    }

    @Override
    public boolean execute(Runnable runnable) throws InterruptedException {
        // Returns false without submitting the task when no permit frees up within timeout.
        boolean waitResult = semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
        if (waitResult) {
            threadPool.execute(() -> run(runnable));
        }

        return waitResult;
    }

    private void run(Runnable runnable) {
        try {
            runnable.run();
        } finally {
            semaphore.release();
        }
    }


}
