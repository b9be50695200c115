/*
 * Holds immutable paging criteria for one task's error log, with the values stored as given and
 * not checked; for example, start 20 and size 10 ask for rows 20 to 29.
 */
package com.huawei.nce.report.sync.common.log.dao;

/**
 * 按任务名分页读取错误日志的条件: 起始偏移(从0开始)和条数
 */
public class ErrorLoggerRecordPage {
    private final String taskName;

    private final int start;

    private final int size;

    public ErrorLoggerRecordPage(String taskName, int start, int size) {
        this.taskName = taskName;
        this.start = start;
        this.size = size;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getStart() {
        return start;
    }

    public int getSize() {
        return size;
    }
}
