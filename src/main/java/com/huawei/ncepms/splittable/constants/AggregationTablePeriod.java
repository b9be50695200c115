/*
 * Aggregation table periods, each carrying its length in minutes: 60 for hourly and 1440 for
 * daily.
 */
package com.huawei.ncepms.splittable.constants;

public enum AggregationTablePeriod {
    /**
     * 1小时
     */
    HOURLY(60),

    /**
     * 24小时
     */
    DAILY(24 * 60);

    private int value;

    AggregationTablePeriod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
