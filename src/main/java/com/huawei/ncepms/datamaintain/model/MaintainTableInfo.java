/*
 * Plain mutable holder for one maintained table: its partition, lowest and highest row indexes,
 * active and delete-needed flags, a typeInfo code and a query time. Nothing is validated or
 * derived, and partitionInfo stays null until it is set. MaintainTableInfoService hands these out
 * as a flat list or grouped under MaintainKey.
 */
package com.huawei.ncepms.datamaintain.model;

import com.huawei.ncepms.splittable.pojo.PartitionInfo;

import java.time.LocalDateTime;

public class MaintainTableInfo {
    private PartitionInfo partitionInfo = null;
    private int maxRowsIndex;
    private int minRowsIndex;
    private boolean isActive;
    private boolean isDeleteNeeded;
    private int typeInfo;
    /**
     * A LocalDateTime carries no zone, so whoever sets and reads it must agree on which clock it
     * uses.
     */
    private LocalDateTime queryDateTime;

    public PartitionInfo getPartitionInfo() {
        return partitionInfo;
    }

    public int getMaxRowsIndex() {
        return maxRowsIndex;
    }

    public int getMinRowsIndex() {
        return minRowsIndex;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDeleteNeeded() {
        return isDeleteNeeded;
    }

    public int getTypeInfo() {
        return typeInfo;
    }

    public LocalDateTime getQueryDateTime() {
        return queryDateTime;
    }

    public void setPartitionInfo(PartitionInfo partitionInfo) {
        this.partitionInfo = partitionInfo;
    }

    public void setMaxRowsIndex(int maxRowsIndex) {
        this.maxRowsIndex = maxRowsIndex;
    }

    public void setMinRowsIndex(int minRowsIndex) {
        this.minRowsIndex = minRowsIndex;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDeleteNeeded(boolean deleteNeeded) {
        isDeleteNeeded = deleteNeeded;
    }

    public void setTypeInfo(int typeInfo) {
        this.typeInfo = typeInfo;
    }

    public void setQueryDateTime(LocalDateTime queryDateTime) {
        this.queryDateTime = queryDateTime;
    }
}
