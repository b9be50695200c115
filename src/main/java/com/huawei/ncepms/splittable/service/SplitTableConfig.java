/*
 * Reads split-table settings from user configuration through UserConfigManager, falling back to
 * built-in defaults when a value is empty or out of range. One shared instance is used. The day
 * threshold, table size threshold and medium and large table day values are cached in fields after
 * the first read, with 0 meaning not yet loaded, while the interval, mend size, partition and
 * MIN/MAX values are queried again on every call. Values go through Integer.parseInt, so a
 * non-numeric config value throws NumberFormatException to the caller.
 */
package com.huawei.ncepms.splittable.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.UserConfigManager;

import org.apache.commons.lang3.StringUtils;

/**
 * SplitTableConfig
 */
public final class SplitTableConfig {

    private static final Logger LOGGER = OssLogFactory.getLog(SplitTableConfig.class);

    /**
     * Bounds of the interval in hours; together with the divisibility check below, the accepted
     * values are the divisors of 24: 1, 2, 3, 4, 6, 8, 12 and 24.
     */
    private static final int MIN_INTERVAL = 1;
    private static final int MAX_INTERVAL = 24;

    private static final String SPLIT_TABLE_INTERVAL_HOURS_DEFAULT = "1";
    private static final String MAX_TABLE_DELAY_DEFAULT = "1";
    private static final String MAX_TABLE_SIZE_DEFAULT = "5000000";
    private static final String MAX_MEND_TABLE_SIZE_DEFAULT = "500000";
    private static final String NEED_PARTITION_DEFAULT = "1";
    private static final String MAX_MEDIUM_TABLE_DAY_DEFAULT = "4";
    private static final String AGG_MIN_MAX_ENABLE_DEFAULT = "0";

    private static final SplitTableConfig THIS_OBJECT = new SplitTableConfig();

    /**
     * Cached values where 0 means not yet read; every read replaces non-positive input with a
     * positive default, so a loaded value is never 0.
     */
    private int dayThreshold;
    private int tableSizeThreshold;
    private int maxMediumTableDay;
    private int maxLargeTableDay;

    private SplitTableConfig() {
    }

    /**
     * getInstance
     *
     * @return SplitTableConfig
     */
    public static SplitTableConfig getInstance() {
        return THIS_OBJECT;
    }

    public int getSplitIntervalHours() {
        LOGGER.info("Get config-SPLIT_TABLE_TIMER_INTERVAL_HRS value by api");
        // get user's config: which interval to do tables split
        int splitIntervalHoursConfig = Integer.parseInt(getItemValue("SPLIT_TABLE_TIMER_INTERVAL_HRS",
                SPLIT_TABLE_INTERVAL_HOURS_DEFAULT));
        // Example: 5 lies within 1 to 24, but 24 % 5 = 4, so it falls back to 1; 6 passes because
        // 24 % 6 = 0. The range check runs first, so zero never reaches the modulo.
        if (splitIntervalHoursConfig < MIN_INTERVAL || splitIntervalHoursConfig > MAX_INTERVAL
                || (MAX_INTERVAL % splitIntervalHoursConfig != 0)) {
            // fall back to the default interval
            splitIntervalHoursConfig = Integer.parseInt(SPLIT_TABLE_INTERVAL_HOURS_DEFAULT);
        }
        LOGGER.warn("SPLIT_TABLE_TIMER_INTERVAL_HRS is {}", splitIntervalHoursConfig);
        return splitIntervalHoursConfig;
    }

    public int getSplitIntervalMinutes() {
        // Converts the validated hours to minutes, e.g. 6 hours gives 360.
        return getSplitIntervalHours() * 60;
    }

    public int getDayThreshold() {
        // Only the call that finds the field at 0 queries the config; later calls return the
        // cached value.
        if (dayThreshold != 0) {
            return dayThreshold;
        }
        LOGGER.info("Get config-MaxTableDay value by api");
        int dayThresholdConfig = Integer.parseInt(getItemValue("MaxTableDay", MAX_TABLE_DELAY_DEFAULT));
        // Zero or negative values fall back to the default of 1 day.
        dayThresholdConfig = dayThresholdConfig <= 0 ? Integer.parseInt(MAX_TABLE_DELAY_DEFAULT) : dayThresholdConfig;
        LOGGER.warn("Config MaxTableDay is {}", dayThresholdConfig);
        dayThreshold = dayThresholdConfig;
        return dayThresholdConfig;
    }

    public int getTableSizeThreshold() {
        if (tableSizeThreshold != 0) {
            return tableSizeThreshold;
        }
        LOGGER.info("Get config-MaxTableSize value by api");
        int tableSizeThresholdConfig = Integer.parseInt(getItemValue("MaxTableSize", MAX_TABLE_SIZE_DEFAULT));
        tableSizeThresholdConfig = tableSizeThresholdConfig <= 0 ? Integer.parseInt(MAX_TABLE_SIZE_DEFAULT) :
                tableSizeThresholdConfig;

        tableSizeThreshold = tableSizeThresholdConfig;
        LOGGER.warn("Config MaxTableSize is {}", tableSizeThresholdConfig);
        return tableSizeThresholdConfig;
    }

    /**
     * Unlike the table size threshold, this value is not cached; non-positive input falls back to
     * 500000.
     */
    public int getMendTableSizeThreshold() {
        LOGGER.info("Get config-MaxMendResonTableSize value by api");
        int mendTableSizeThresholdConfig = Integer.parseInt(getItemValue("MaxMendResonTableSize",
                MAX_MEND_TABLE_SIZE_DEFAULT));
        mendTableSizeThresholdConfig = mendTableSizeThresholdConfig <= 0 ? Integer.parseInt(MAX_MEND_TABLE_SIZE_DEFAULT)
                : mendTableSizeThresholdConfig;
        LOGGER.warn("Config MaxMendResonTableSize is {}", mendTableSizeThresholdConfig);
        return mendTableSizeThresholdConfig;
    }

    public int getNeedPartitionFlag() {
        LOGGER.info("Get config-NeedPartition value by api");
        // any non-zero value is treated as 1
        int needPartitionConfig = Integer.parseInt(getItemValue("NeedPartition",
                NEED_PARTITION_DEFAULT));
        // Negative values also map to 1, so only an explicit 0 returns 0, and an empty value gives
        // the default 1.
        needPartitionConfig = needPartitionConfig != 0 ? 1 : needPartitionConfig;
        LOGGER.warn("NeedPartition is {}", needPartitionConfig);
        return needPartitionConfig;
    }

    public int getMaxMediumTableDay() {
        if (maxMediumTableDay != 0) {
            return maxMediumTableDay;
        }
        LOGGER.info("Get config-MaxMediumTableDay value by api");
        int maxMediumTableDayConfig = Integer.parseInt(getItemValue("MaxMediumTableDay", MAX_MEDIUM_TABLE_DAY_DEFAULT));
        // Non-positive values fall back to the default of 4 days.
        maxMediumTableDayConfig = maxMediumTableDayConfig <= 0 ? Integer.parseInt(MAX_MEDIUM_TABLE_DAY_DEFAULT) :
                maxMediumTableDayConfig;

        maxMediumTableDay = maxMediumTableDayConfig;
        LOGGER.warn("Config MaxMediumTableDay is {}", maxMediumTableDayConfig);
        return maxMediumTableDayConfig;
    }

    public int getMaxLargeTableDay() {
        if (maxLargeTableDay != 0) {
            return maxLargeTableDay;
        }
        LOGGER.info("Get config-MaxLargeTableDay value by api, default value is {}",
                String.valueOf(30));
        int maxLargeTableDayConfig = Integer.parseInt(
                getItemValue("MaxLargeTableDay", String.valueOf(30)));
        // The number 30 serves both as the default for an empty value and as the fallback for a
        // non-positive one.
        maxLargeTableDayConfig = maxLargeTableDayConfig <= 0 ? 30 :
                maxLargeTableDayConfig;

        maxLargeTableDay = maxLargeTableDayConfig;
        LOGGER.warn("Config MaxLargeTableDay is {}", maxLargeTableDayConfig);
        return maxLargeTableDayConfig;
    }

    public int getMinMaxEnableFlag() {
        LOGGER.info("Get config-AGG_MIN_MAX_ENABLE value by api, default value is {}",
                AGG_MIN_MAX_ENABLE_DEFAULT);
        // any non-zero value is treated as 1
        int minMaxEnableFlagConfig = Integer.parseInt(getItemValue("AGG_MIN_MAX_ENABLE",
                AGG_MIN_MAX_ENABLE_DEFAULT));
        // An empty value yields the default 0, so AggTableSplitter skips the MIN/MAX tables unless
        // a non-zero value is configured.
        minMaxEnableFlagConfig = minMaxEnableFlagConfig != 0 ? 1 : 0;
        LOGGER.warn("Config AGG_MIN_MAX_ENABLE is {}", minMaxEnableFlagConfig);
        return minMaxEnableFlagConfig;
    }

    /**
     * Returns defaultString only when the queried value is null or empty; a whitespace-only value
     * is returned unchanged and then fails Integer.parseInt in the callers.
     */
    private String getItemValue(String itemName, String defaultString) {
        String itemValue = UserConfigManager.queryUserCfg(itemName);
        return StringUtils.isEmpty(itemValue) ? defaultString : itemValue;
    }
}
