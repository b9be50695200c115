/*
 * Shared constants for time-unit conversion, fixed date bounds, sizes and naming used across the
 * performance service.
 */
package com.huawei.ncepms.common.constants;

import java.time.LocalDateTime;

public final class PMSInternalDefines {
    
    public static final int NUM_SECONDS_PER_MINUTE = 60;
    
    /**
     * Being negative, it cannot clash with any CollectionPeriod value, since every period is a
     * positive number of minutes.
     */
    public static final int MEND_REASON_GRANULARITY = -1;
    
    public static final int NUM_MINUTES_PER_HOUR = 60;
    
    /**
     * Shifting right by one halves the value: 60 becomes 30.
     */
    public static final int MINUTES_PER_HALF_HOUR = NUM_MINUTES_PER_HOUR >> 1;
    
    public static final int NUM_HOURS_PER_DAY = 24;
    
    /**
     * 60 * 24 = 1440 minutes.
     */
    public static final int NUM_MINUTES_PER_DAY = NUM_MINUTES_PER_HOUR * NUM_HOURS_PER_DAY;
    
    public static final int NUM_DAYS_PER_WEEK = 7;
    
    /**
     * Fixed day counts for month and year, not based on the calendar.
     */
    public static final int NUM_DAYS_PER_MONTH = 30;
    
    public static final int NUM_DAYS_PER_YEAR = 365;
    
    /** PM数据库的accessories */
    public static final String PM_DATA_ACC_LIB = "PM";
    
    /**
     * These date bounds are LocalDateTime values with no time zone attached.
     */
    public static final LocalDateTime MAX_OLD_VARDBDATE = LocalDateTime.of(2048, 1, 1, 12, 0);

    public static final LocalDateTime TCA_MAX_VARDBDATE = LocalDateTime.of(2037, 1, 1, 12, 0);

    public static final LocalDateTime MAX_IMAP_SUPPORT_DATETIME = LocalDateTime.of(2037, 12, 30, 0, 0);
    
    public static final LocalDateTime MIN_DATETIME = LocalDateTime.of(1979, 12, 30, 0, 0);

    public static final LocalDateTime INIT_BEGIN_DATETIME = LocalDateTime.of(2000, 1, 1, 0, 0);
    
    public static final int NUM_OF_KILOBYTES_PER_MB = 1024;
    
    
    public static final int TABLE_INDEX_DEFAULT = 20000;

    public static final int PERCENTAGE_DIVISOR = 100;

    public static final String PMDATADB_PREFIX = "PMDataDB";

    /**
     * The group id and the period share the value 9999.
     */
    public static final int TCA_INDICATOR_GRP_ID = 9999;

    public static final int TCA_PERIOD = 9999;

    private PMSInternalDefines() {
    }
}
