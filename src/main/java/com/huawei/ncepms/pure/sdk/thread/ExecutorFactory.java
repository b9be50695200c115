/*
 * Builds fixed-size thread pools whose queue holds at most 300 waiting tasks; once that queue is
 * full, the empty rejection handler drops further tasks without raising an exception.
 */
package com.huawei.ncepms.pure.sdk.thread;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {
    private static final long KEEP_ALIVE_TIME = 0L;
    private static final int DEFAULT_QUEUE_SIZE = 300;

    private ExecutorFactory() {
    }

    /**
     * Core and maximum size are both thread, so the pool neither grows nor shrinks.
     */
    public static ExecutorService newFixedThreadPool(int thread, ThreadFactory factory) {
        BlockingDeque<Runnable> blockingQueue = new LinkedBlockingDeque<Runnable>(DEFAULT_QUEUE_SIZE);

        // 队列满时被拒绝的任务直接丢弃
        return new ThreadPoolExecutor(thread, thread,
                KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
                blockingQueue, factory, (r, executor) -> {

        });
    }
}
