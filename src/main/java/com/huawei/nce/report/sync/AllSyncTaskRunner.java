/*
 * Lets one full sync run as a Runnable on a pool thread: each run passes the stored SyncTaskInfo
 * to a new AllSyncTaskWorker.
 */
package com.huawei.nce.report.sync;

import com.huawei.pure.frame.sync.AllSyncTaskWorker;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

/**
 * 拓扑同步线程执行
 */
public class AllSyncTaskRunner implements Runnable {
    private final SyncTaskInfo syncTaskInfo;

    public AllSyncTaskRunner(SyncTaskInfo syncTaskInfo) {
        this.syncTaskInfo = syncTaskInfo;
    }

    @Override
    public void run() {
        AllSyncTaskWorker allSyncTaskWorker = new AllSyncTaskWorker();
        allSyncTaskWorker.sync(syncTaskInfo);
    }
}
