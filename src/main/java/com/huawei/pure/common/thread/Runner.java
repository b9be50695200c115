/*
 * Runs a command and then counts down a shared latch, so a thread awaiting the latch is released
 * once enough Runners have finished, whether their commands succeeded or not.
 */
package com.huawei.pure.common.thread;

import java.util.concurrent.CountDownLatch;

/**
 * 执行命令后计数减一, 命令失败时也计数, 使等待方不会一直阻塞
 */
public class Runner implements Runnable {
    private final CountDownLatch countDownLatch;

    private final Runnable command;

    public Runner(CountDownLatch countDownLatch, Runnable command) {
        this.countDownLatch = countDownLatch;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            // In finally so the count drops even when the command throws; the exception still
            // propagates afterwards.
            countDownLatch.countDown();
        }
    }
}
