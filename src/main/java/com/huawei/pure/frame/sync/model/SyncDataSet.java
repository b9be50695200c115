/*
 * Holds a batch of sync records, each a map from field name to value, together with the sid of the
 * task they belong to.
 */
package com.huawei.pure.frame.sync.model;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 一批同步数据: 记录列表及所属同步任务的sid
 */
public class SyncDataSet {
    private String sid;

    private List<Map<String, Object>> syncData;

    /**
     * Starts with an empty LinkedList so a new set can take records at once without a null check.
     */
    public SyncDataSet() {
        this(new LinkedList<>());
    }

    public SyncDataSet(List<Map<String, Object>> syncData) {
        this.syncData = syncData;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<Map<String, Object>> getSyncData() {
        return syncData;
    }

    public void setSyncData(List<Map<String, Object>> syncData) {
        this.syncData = syncData;
    }
}
