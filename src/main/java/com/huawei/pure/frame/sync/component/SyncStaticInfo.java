/*
 * Holds the fixed description of a sync task: its name, its type, the task type used when the task
 * is redone, and the field names that together form a record key. All four values are plain
 * mutable properties, set and read through accessors with no checks.
 */
package com.huawei.pure.frame.sync.component;

import java.util.List;

/**
 * 同步任务的静态信息: 任务名、任务类型、重做任务类型及记录主键字段
 */
public class SyncStaticInfo {
    private String taskName;

    private String taskType;

    private String redoTaskType;

    private List<String> keyFields;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getRedoTaskType() {
        return redoTaskType;
    }

    public void setRedoTaskType(String redoTaskType) {
        this.redoTaskType = redoTaskType;
    }

    public List<String> getKeyFields() {
        return keyFields;
    }

    public void setKeyFields(List<String> keyFields) {
        this.keyFields = keyFields;
    }
}
