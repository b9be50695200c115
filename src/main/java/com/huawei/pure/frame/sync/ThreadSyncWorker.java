/*
 * Runnable that syncs one data set through a SyncDataHandler and keeps the returned result for the
 * caller to read after the run.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.component.SyncDataHandler;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

public class ThreadSyncWorker implements Runnable {
    private final SyncDataSet dataSet;
    private final SyncDataHandler syncWorker;
    private SyncTaskResult taskResult;

    public ThreadSyncWorker(SyncDataSet dataSet, SyncDataHandler syncWorker) {
        this.dataSet = dataSet;
        this.syncWorker = syncWorker;
        // Starts with an empty result, so getTaskResult never returns null before run.
        this.taskResult = new SyncTaskResult();
    }

    @Override
    public void run() {
        this.taskResult = this.syncWorker.sync(this.dataSet);
    }

    public SyncTaskResult getTaskResult() {
        return this.taskResult;
    }

}
