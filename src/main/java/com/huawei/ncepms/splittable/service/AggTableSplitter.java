/*
 * Splits aggregation tables by first folding per-key instance counts into one total per indicator
 * group id for each aggregation period, then passing those totals to TableSplitter. The public
 * entry handles the hourly period and then the daily one. For each period the normal aggregation
 * table type is always split, while the max and min types are split only when the MIN/MAX flag
 * from SplitTableConfig reads 1. The caller's map is only read; a fresh map of summed keys is
 * built for each period.
 */
package com.huawei.ncepms.splittable.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.splittable.constants.AggregationTablePeriod;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.pojo.TableKey;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

/**
 * AggTableSplitter
 */
public final class AggTableSplitter {
    private static final Logger LOGGER = OssLogFactory.getLog(AggTableSplitter.class);
    /**
     * Entries whose count equals this are skipped, so keys with no instances never reach the
     * splitter.
     */
    private static final int ZERO = 0;
    /**
     * Value of SplitTableConfig.getMinMaxEnableFlag that turns on MIN/MAX splitting; that getter
     * only ever returns 0 or 1.
     */
    private static final int MIN_MAX_ENABLE = 1;

    private AggTableSplitter() {
    }

    /**
     * Computes counts of Instances for each indicatorGrpId and split aggregation tables if needed.
     *
     * @param tableKeyCount     map of table key and its instances counts
     * @param currentUtcDateTime current UTC time
     * @param isForced          forced splitting
     * @see AggregationTablePeriod
     */
    public static void splitAggregationTables(Map<TableKey, Integer> tableKeyCount,
                                              LocalDateTime currentUtcDateTime, boolean isForced) {
        // Hourly runs before daily, and both use the same currentUtcDateTime and isForced values.
        LOGGER.info("Do split for AGG_TABLE");
        // hourly aggregation
        splitAggregationTables(tableKeyCount, currentUtcDateTime, AggregationTablePeriod.HOURLY, isForced);
        // daily aggregation
        splitAggregationTables(tableKeyCount, currentUtcDateTime, AggregationTablePeriod.DAILY, isForced);
    }

    private static void splitAggregationTables(Map<TableKey, Integer> tableKeyCount,
                                               LocalDateTime currentUtcDateTime, AggregationTablePeriod period,
                                               boolean isForced) {
        Map<Long, Integer> indicatorGrpIdCounts = countIndicatorGrpIdInstance(tableKeyCount, period.getValue());
        Map<TableKey, Integer> newTableKeyCounts = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : indicatorGrpIdCounts.entrySet()) {
            // Each summed group becomes a new key whose period is the aggregation period itself,
            // so several source periods merge into one key. Example: (7, 5) with 2 and (7, 15)
            // with 3, both at or under the period value, become one key (7, period value) with 5.
            TableKey tableKey = new TableKey(entry.getKey(), period.getValue());
            newTableKeyCounts.put(tableKey, entry.getValue());
        }
        // split NORMAL table
        TableSplitter.getInstance().splitTables(newTableKeyCounts, currentUtcDateTime,
                TableType.AGG_NORMAL_TABLE, isForced);
        // The flag is read from user config again on every call, so a change takes effect on the
        // next split run.
        SplitTableConfig splitTableConfig = SplitTableConfig.getInstance();
        // split MIN/MAX table
        if (splitTableConfig.getMinMaxEnableFlag() == MIN_MAX_ENABLE) {
            LOGGER.info("MIN/MAX Aggregation is Enabled");
            TableSplitter.getInstance().splitTables(newTableKeyCounts, currentUtcDateTime,
                    TableType.AGG_MAX_TABLE, isForced);
            TableSplitter.getInstance().splitTables(newTableKeyCounts, currentUtcDateTime,
                    TableType.AGG_MIN_TABLE, isForced);
        } else {
            LOGGER.info("MIN/MAX Aggregation is Disabled");
        }
    }

    /**
     * Sums counts per indicator group id over keys whose period is at or below thresholdPeriod; an
     * empty or fully filtered input gives an empty map.
     */
    private static Map<Long, Integer> countIndicatorGrpIdInstance(Map<TableKey, Integer> tableKeyCount,
                                                                  int thresholdPeriod) {
        Map<Long, Integer> indicatorGrpIdCounts = new HashMap<>();
        for (Map.Entry<TableKey, Integer> entry : tableKeyCount.entrySet()) {
            TableKey tableKey = entry.getKey();
            int count = entry.getValue();
            // Zero counts and periods above the threshold are dropped; negative counts are not
            // filtered and get summed, and a null count would fail when unboxed to int.
            if (count == ZERO || tableKey.getPeriod() > thresholdPeriod) {
                continue;
            } else {
                long indicatorGrpId = tableKey.getIndicatorGrpId();
                if (indicatorGrpIdCounts.containsKey(indicatorGrpId)) {
                    indicatorGrpIdCounts.put(indicatorGrpId, indicatorGrpIdCounts.get(indicatorGrpId) + count);
                } else {
                    indicatorGrpIdCounts.put(indicatorGrpId, count);
                }
            }
        }
        return indicatorGrpIdCounts;
    }
}
