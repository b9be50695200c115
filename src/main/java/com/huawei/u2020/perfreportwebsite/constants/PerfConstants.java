/*
 * Fixed values shared by the performance report delegates: two inclusive alarm ID ranges, the
 * performance alarm group ID and help ID prefix, the retry start count, float type markers and the
 * period list given to indicator groups.
 */
package com.huawei.u2020.perfreportwebsite.constants;

/**
 * 性能数据中心常量类
 *
 */
public final class PerfConstants {
    /**
     * Both bounds of each range are inclusive in the alarm check, so 4097 and 4120 count as
     * performance alarms.
     */
    public static final int ALARM_ID_RANGE1_BEGIN = 4097;

    public static final int ALARM_ID_RANGE1_END = 4120;

    public static final int ALARM_ID_RANGE2_BEGIN = 4201;

    public static final int ALARM_ID_RANGE2_END = 4230;

    public static final String GROUPID_PERFORMANCE = "268382464";

    public static final String ALARM_HELP_URL_ID_PERF = "alarm_alm_";//NOSONAR

    public static final String NO_NEED_HELP = "no_need_help";//NOSONAR

    public static final Integer RETRY_INIT_COUNT = 1;

    /**
     * JSON array text that is stored as it is on each indicator group resource as its supported
     * periods.
     */
    public static final String INDICATOR_GRP_PERIOD = "[\"5m\",\"m\",\"h\",\"d\",\"w\",\"M\",\"y\",\"freeSelect\"]";

    public static final String FLOAT_DATA_TYPE = "2";

    public static final String FLOAT_DATA_COLUMN = "FLOAT";

    private PerfConstants() {
    }
}
