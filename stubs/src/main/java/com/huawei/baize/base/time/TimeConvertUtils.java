/*
 * Stand-in for the host's time conversion helper; not part of the product.
 */
package com.huawei.baize.base.time;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

public final class TimeConvertUtils {
    private TimeConvertUtils() {
    }

    /** Epoch milliseconds to the local date-time at the given offset. */
    public static LocalDateTime longToLocalDateTime(long epochMillis, ZoneOffset offset) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), offset);
    }
}
