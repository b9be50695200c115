/*
 * Creates threads whose names share the given prefix followed by a counter that starts at 1.
 */
package com.huawei.pure.common.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称创建线程: name-1, name-2, ...
 */
public class CommThreadFactory implements ThreadFactory {
    /**
     * Atomic so that concurrent newThread calls never hand out the same number.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final String namePrefix;

    public CommThreadFactory(String name) {
        this.namePrefix = name + '-';
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, namePrefix + threadNumber.getAndIncrement());
    }
}
