/*
 * A fixed-size executor with equal core and maximum threads and an unbounded LinkedBlockingQueue,
 * so tasks beyond the thread count wait in the queue instead of adding threads. The blockedExecute
 * variants wrap each command in a Runner sharing a CountDownLatch sized to the number of commands.
 * They then wait on that latch up to a millisecond timeout.
 */
package com.huawei.pure.common.thread;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 并行阻塞；并行异步。
 */
public class FixedThreadPool extends ThreadPoolExecutor implements ThreadPool {

    public FixedThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        // The zero keep-alive has no effect, since the pool never exceeds its core size.
        super(corePoolSize, corePoolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }

    @Override
    public boolean blockedExecute(Runnable command, int millisecondsTimeout) throws InterruptedException {
        int threadSize = 1;
        CountDownLatch countDownLatch = new CountDownLatch(threadSize);
        Runner runner = new Runner(countDownLatch, command);
        this.execute(runner);
        // A false result means the timeout elapsed; the command is not cancelled and may still
        // run.
        return countDownLatch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean blockedExecute(List<? extends Runnable> commands, int millisecondsTimeout) throws InterruptedException {
        // Null or empty input returns false, the same value a timeout produces.
        if (commands == null || commands.isEmpty()) {
            return false;
        }
        // With 3 commands and a 1000 ms timeout, the latch starts at 3 and the call returns false
        // unless all three finish within one second.
        CountDownLatch countDownLatch = new CountDownLatch(commands.size());
        for (Runnable command : commands) {
            Runner runner = new Runner(countDownLatch, command);
            this.execute(runner);
        }
        return countDownLatch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public <T> List<Future<T>> blockedSubmit(List<Callable<T>> tasks) throws InterruptedException {
        return Collections.emptyList();
    }

}
