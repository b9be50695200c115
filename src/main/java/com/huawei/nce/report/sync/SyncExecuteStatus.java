package com.huawei.nce.report.sync;

/**
 * 同步任务执行状态
 */
public enum SyncExecuteStatus {
    /**
     * task is running;
     */
    RUNNING,
    /**
     * task is normal
     */
    NORMAL
}
