package com.huawei.pmsutility.dq.model;

import java.util.Objects;

/**
 * The key of a time series in a data query graph: an identifying key and the text shown for the
 * series. Equal keys name the same series.
 */
public class TimeSeriesKey implements Comparable<TimeSeriesKey> {
    private final String key;

    private final String value;

    public TimeSeriesKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeSeriesKey && Objects.equals(key, ((TimeSeriesKey) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public int compareTo(TimeSeriesKey other) {
        return String.valueOf(key).compareTo(String.valueOf(other.key));
    }

    @Override
    public String toString() {
        return value;
    }
}
