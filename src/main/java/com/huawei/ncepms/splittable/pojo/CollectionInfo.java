/*
 * Mutable holder pairing an int indicator group id with a minute count, set and read through plain
 * accessors; both start at zero.
 */
package com.huawei.ncepms.splittable.pojo;

/**
 * CollectionInfo
 */
public class CollectionInfo {
    private int indicatorGrpId;
    private int minutes;

    public int getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setIndicatorGrpId(int indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
