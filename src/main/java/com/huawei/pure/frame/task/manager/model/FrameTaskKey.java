/*
 * Identifies a task by the pair of its name and its type, both plain mutable strings that the
 * no-argument constructor leaves null.
 */
package com.huawei.pure.frame.task.manager.model;

/**
 * 任务主键: 任务名和任务类型
 */
public class FrameTaskKey {
    private String name;

    private String type;

    public FrameTaskKey() {
    }

    public FrameTaskKey(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
