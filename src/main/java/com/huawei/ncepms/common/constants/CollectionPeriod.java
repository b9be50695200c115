/*
 * Collection granularities in minutes, with a reverse lookup from a minute count to its period.
 */
package com.huawei.ncepms.common.constants;

import java.util.HashMap;
import java.util.Map;

public enum CollectionPeriod {

    FIVE_MIN(5),
    TEN_MIN(10),
    FIFTEEN_MIN(15),
    THIRTY_MIN(30),
    ONE_HOUR(60),
    /**
     * 1440 minutes per day and 10080 per week.
     */
    ONE_DAY(60 * 24),
    ONE_WEEK(60 * 24 * 7);

    /**
     * Filled once after all constants exist; each value is distinct, so no entry replaces another.
     */
    private static final Map<Integer, CollectionPeriod> VALUE_TO_PERRIOD = new HashMap<>();

    static {
        for (CollectionPeriod period : values()) {
            VALUE_TO_PERRIOD.put(period.getValue(), period);
        }
    }

    private int value;

    CollectionPeriod(int value) {
        this.value = value;
    }

    /**
     * An instance method, so it can be called on any constant; a minute count that has no period,
     * such as 20, gives null.
     */
    public CollectionPeriod fromValue(int granMinute) {
        return VALUE_TO_PERRIOD.get(granMinute);
    }

    public int getValue() {
        return value;
    }
}
