/*
 * Plain holder that pairs a collection count with an indicator count. Both are 0 until set, and
 * nothing checks their range.
 */
package com.huawei.ncepms.datamaintain.pojo;

public class IndicatorAndCollCount {
    private int collectionCount;
    private int indicatorCount;

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getIndicatorCount() {
        return indicatorCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
    }
}
