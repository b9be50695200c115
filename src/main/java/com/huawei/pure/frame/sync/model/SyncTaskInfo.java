/*
 * Describes one sync task by name, type, sid and the list of key field names, as plain mutable
 * properties with no validation; the key field list is stored as the reference passed in, not
 * copied.
 */
package com.huawei.pure.frame.sync.model;

import java.util.List;

/**
 * 同步任务信息: 任务名、类型、sid及记录主键字段
 */
public class SyncTaskInfo {
    private String name;

    private String type;

    private String sid;

    private List<String> keyFields;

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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<String> getKeyFields() {
        return keyFields;
    }

    public void setKeyFields(List<String> keyFields) {
        this.keyFields = keyFields;
    }
}
