/*
 * Split table kinds with integer codes 1 to 10, each one above the enum ordinal. PMDataDBProxy
 * passes getValue as the tableType argument when it creates collection, peak and bits tables, so
 * these codes must stay stable.
 */
package com.huawei.ncepms.splittable.constants;

public enum TableType {
    /**
     * 采集数据普通表
     */
    NORMAL_TABLE(1),

    /**
     * 采集数据修复表
     */
    MENDER_TABLE(2),

    /**
     * 聚合数据普通表
     */
    AGG_NORMAL_TABLE(3),

    /**
     * 聚合数据最大值修复表
     */
    AGG_MAX_TABLE(4),

    /**
     * 聚合数据最小值修复表
     */
    AGG_MIN_TABLE(5),

    /**
     * 间隔时长秒级采集数据普通表
     */
    NORMAL_SEC_TABLE(6),

    /**
     * RawData 趋势表
     */
    RAW_TREND_TABLE(7),

    /**
     * 聚合趋势(融合)表
     */
    AGGR_TREND_TABLE(8),

    /**
     * 修复原因表
     */
    MEND_REASON_TABLE(9),

    /**
     * TCA 告警表
     */
    TCA_ALARM_TABLE(10);

    private int value;

    TableType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
