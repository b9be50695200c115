/*
 * Shares a query task's future and its start and end times between threads. Each field is
 * volatile, so a set by one thread is visible to a later get by another, though the three fields
 * are not updated together as one step.
 */
package com.huawei.u2020.future;

import java.util.concurrent.Future;

/**
 * 历史数据查询任务的Future及其开始、结束时间(毫秒, 0表示未设置)
 */
public class HistoryDataFuture {
    private volatile Future<?> taskFuture;

    private volatile long startTime;

    private volatile long endTime;

    public Future<?> getTaskFuture() {
        return taskFuture;
    }

    public void setTaskFuture(Future<?> taskFuture) {
        this.taskFuture = taskFuture;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
