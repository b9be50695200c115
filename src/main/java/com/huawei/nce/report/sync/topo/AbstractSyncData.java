/*
 * Holds a total count and a cursor as boxed Longs that subclasses share, both starting at 0.
 */
package com.huawei.nce.report.sync.topo;

public class AbstractSyncData {
    /**
     * Starts at 0 rather than null because SyncTopoInfoImpl unboxes it in a > 0 comparison, so it
     * must stay non-null.
     */
    protected Long totalCount = Long.valueOf(0L);

    protected Long cursor = Long.valueOf(0L);

    public Long getTotalCount() {
        return this.totalCount;
    }

    public Long getCursor() {
        return this.cursor;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setCursor(Long cursor) {
        this.cursor = cursor;
    }
}
