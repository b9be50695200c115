/*
 * Collection data kinds with fixed integer codes 0 to 5; CollectionProxy passes getValue to
 * CollectionMapper.getTableKeyCounts as the collectionType query parameter.
 */
package com.huawei.ncepms.splittable.constants;

public enum CollectionType {
    /**
     * 采集任务数据
     */
    DATA_COLLECTION(0),
    /**
     * 告警任务数据
     */
    TCA_COLLECTION(1),
    /**
     * 采集&告警任务数据
     */
    DATA_AND_TCA_COLLECTION(2),
    /**
     * 采集&趋势任务数据
     */
    DATA_WITH_TREAD(3),
    /**
     * 告警&趋势&采集数据
     */
    DATA_WITH_TCA_AND_TREND(4),
    /**
     * 非采集数据、非告警数据
     */
    OTHER_COLLECTION(5);

    private int value;

    CollectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
