/*
 * Contract for submitting a task; the boolean tells whether the task was accepted.
 */
package com.huawei.ncepms.pure.sdk.thread;

public interface ThreadExecutor {
    boolean execute(Runnable runnable) throws InterruptedException;

}
