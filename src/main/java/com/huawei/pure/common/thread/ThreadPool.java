/*
 * Extends ExecutorService with blocking methods that submit runnables and wait up to a millisecond
 * timeout for them, plus a blocking submit of callables.
 */
package com.huawei.pure.common.thread;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface ThreadPool extends ExecutorService {

    boolean blockedExecute(Runnable command, int millisecondsTimeout) throws InterruptedException;

    boolean blockedExecute(List<? extends Runnable> commands, int millisecondsTimeout) throws InterruptedException;

    <T> List<Future<T>> blockedSubmit(List<Callable<T>> tasks) throws InterruptedException;

}
