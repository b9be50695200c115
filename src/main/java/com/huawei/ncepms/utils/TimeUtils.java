/*
 * Gets the current UTC time, converts between zoned times and text in one UTC millisecond pattern,
 * and wraps timestamps in single quotes for SQL text.
 */
package com.huawei.ncepms.utils;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * Time and format conversion utility class.
 *
 */
public final class TimeUtils {
    /**
     * The fixed UTC zone lets parse build a zoned time from text that has no offset, and makes
     * format convert a time from another zone to UTC.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
        .withZone(ZoneOffset.UTC);

    private static final String QUOTE = "'";
    private TimeUtils() {
    }

    public static ZonedDateTime getUtcCurrentTimeOnHour() {
        // Truncates to the start of the hour, e.g. 10:47:12.5 becomes 10:00:00.0.
        return getUtcCurrentTime().withMinute(0).withSecond(0).withNano(0);
    }

    public static ZonedDateTime getUtcCurrentTime() {
        return ZonedDateTime.now(ZoneOffset.UTC);
    }

    public static ZonedDateTime parse(String time) {
        return ZonedDateTime.parse(time, TIME_FORMATTER);
    }

    public static String format(TemporalAccessor dateTime) {
        return TIME_FORMATTER.format(dateTime);
    }

    public static String sqlTimePre() {
        // Uses the current UTC wall clock, so the quoted value carries no zone.
        return QUOTE + Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC)) + QUOTE;
    }

    public static String sqlTimePre(String timeStamp) {
        return QUOTE + timeStamp + QUOTE;
    }

    public static String sqlTimePre(LocalDateTime timeStamp) {
        return QUOTE + Timestamp.valueOf(timeStamp) + QUOTE;
    }
}
