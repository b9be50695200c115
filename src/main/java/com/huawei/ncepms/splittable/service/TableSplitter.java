/*
 * Creates new partition tables when the current ones for an indicator group and period are too old
 * or are estimated to hold too many rows, then makes sure every key has an open table. splitTables
 * reads the newest tables from the shared SplitTableInfo cache and applies the age and row-count
 * checks. It then calls performSplit, which creates one or more physical tables through
 * PMDataDBProxy and records their switch-over time through PartitionPolicyProxy. ensureHaveTable
 * then reloads the whole cache and creates a first or next table for keys that have no open table.
 * New records take their database name from the value set by setTargetDb.
 */
package com.huawei.ncepms.splittable.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.proxy.IndicatorProxy;
import com.huawei.ncepms.common.constants.PMSInternalDefines;
import com.huawei.ncepms.common.service.BitsCacheService;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.PMDataDBProxy;
import com.huawei.ncepms.splittable.dao.proxy.PartitionPolicyProxy;
import com.huawei.ncepms.splittable.exception.TableTypeNotSupportException;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.utils.TableNameUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.dao.DataAccessException;

public final class TableSplitter {
    private static final Logger LOGGER = OssLogFactory.getLog(TableSplitter.class);

    private static final TableSplitter THIS_OBJECT = new TableSplitter();

    /**
     * Key of the mend reason table group: indicator group 0 together with period -1.
     */
    private static final int MEND_REASON_INDICATOR_GRP_ID = 0;

    private static final int MEND_REASON_GRANULARITY = -1;

    /**
     * The row estimate that includes the next interval may reach 1.2 times the size threshold
     * before it forces a split.
     */
    private static final double RATIO_THRESHOLD = 1.2;

    private static final SplitTableInfo SPLIT_TABLE_INFO = SplitTableInfo.getInstance();

    private static final SplitTableConfig SPLIT_TABLE_CONFIG = SplitTableConfig.getInstance();

    private static final int MILLIS_PER_MINUTE = 60000;

    /**
     * NORMAL_TABLE keys with at least this many instances are split across several new tables,
     * doubling as the instance factor grows.
     */
    private static final int SPLIT_CRITICAL_VAL = 600000;

    /**
     * Minutes added past the next period boundary before new tables take effect.
     */
    private static final int BUFFER_MINUTE = 15;

    private static final int TABLE_INIT_INDEX = 20000;

    /**
     * Database name stamped on every new partition record; it is null until setTargetDb is called.
     */
    private String targetDb;

    private TableSplitter() {

    }

    public static TableSplitter getInstance() {
        return THIS_OBJECT;
    }

    public void setTargetDb(String targetDbName) {
        this.targetDb = targetDbName;
    }

    /**
     * For each key, skips it when the key has no cache, when its newest tables all begin in the
     * future, or when its group is non-zero and has no indicators. Otherwise it splits when forced
     * or when a threshold is crossed. ensureHaveTable always runs afterwards for all the given
     * keys, including the skipped ones.
     */
    public void splitTables(Map<TableKey, Integer> tableKeyCounts, LocalDateTime currentUtcDateTime,
        TableType tableType, boolean isForced) {
        LOGGER.warn("Split Tables for tableType-{}", tableType.getValue());

        tableKeyCounts.forEach((tableKey, instanceCount) -> {
            List<PartitionInfo> latestTableInfos = SPLIT_TABLE_INFO.getLatestTableInfos(tableKey, tableType);
            LOGGER.warn("Process indicatorGrpId-{}, Period-{}, tableType-{}", tableKey.getIndicatorGrpId(),
                tableKey.getPeriod(), tableType.getValue());
            // Null here means the cache lookup failed. ensureHaveTable later creates a first table
            // at index 20000 for such a key if it is still missing after the reload.
            if (CollectionUtils.isEmpty(latestTableInfos)) {
                LOGGER.error("This is no cache");
                return;
            }
            if (isAllFutureTable(latestTableInfos, currentUtcDateTime)) {
                LOGGER.warn("Latest tables are all future table, no need to split");
                return;
            }
            // Group id 0 is exempt from the indicator count check.
            if (tableKey.getIndicatorGrpId() != 0L && IndicatorProxy.countIndicators(tableKey.getIndicatorGrpId()) == 0) {
                LOGGER.warn("Count indicators for indicatorGrpId-{} is zero, no need to split",
                    tableKey.getIndicatorGrpId());
                return;
            }
            if (isForced || checkIfPerformSplit(latestTableInfos, instanceCount, currentUtcDateTime)) {
                LOGGER.info("Should generate new table for IndiGrpId-{}, Period-{}, tableType-{}",
                    tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType.getValue());

                int nextTableIndex = TableNameUtils.getNextTableIndex(latestTableInfos);
                performSplit(tableKey, nextTableIndex, tableType, instanceCount);
            }
        });

        LOGGER.info("Split table done!");
        ensureHaveTable(tableKeyCounts, tableType);
    }

    /**
     * Runs both checks without short-circuiting, so each one logs its result. Either check alone
     * triggers a split.
     */
    private boolean checkIfPerformSplit(List<PartitionInfo> latestTableInfos, int instanceCount,
        LocalDateTime currentUtcDateTime) {
        if (CollectionUtils.isEmpty(latestTableInfos)) {
            return false;
        }

        PartitionInfo partitionInfo = latestTableInfos.get(0);
        LOGGER.info("Check if perform split for IndiGrpId-{}, Period-{}, tableType-{} Count-{}",
            partitionInfo.getIndicatorGrpId(), partitionInfo.getPeriod(), partitionInfo.getTableType().getValue(),
            instanceCount);

        boolean isNeedSplit = false;
        if (isOverDayThreshold(latestTableInfos, currentUtcDateTime)) {
            LOGGER.info("Over threshold of duration!");

            isNeedSplit = true;
        }
        if (isOverThresholdResCount(latestTableInfos, instanceCount, currentUtcDateTime)) {
            LOGGER.info("Over threshold of resource count!");

            isNeedSplit = true;
        }

        return isNeedSplit;
    }

    /**
     * True when no newest table begins strictly before now; a table beginning exactly now counts
     * as future.
     */
    private boolean isAllFutureTable(List<PartitionInfo> latestTableInfos, LocalDateTime currentUtcDateTime) {
        long tableCount =
                latestTableInfos.stream().filter(partitionInfo -> partitionInfo.getBeginTime().isBefore(currentUtcDateTime))
                    .count();

        return tableCount == 0;
    }

    /**
     * Age is counted in whole days from the earliest begin time among the newest tables. For
     * example, a begin time 10 days and 5 hours ago gives 10, which meets a threshold of 10. A
     * threshold of 0 or less disables this check.
     */
    private boolean isOverDayThreshold(List<PartitionInfo> latestTableInfos, LocalDateTime currentUtcDateTime) {
        LOGGER.info("OverDayThreshold check");
        boolean isOverThreshold = false;

        LocalDateTime minBeginTime =
                Collections.min(latestTableInfos.stream().map(PartitionInfo::getBeginTime).collect(Collectors.toList()));

        Duration duration = Duration.between(minBeginTime, currentUtcDateTime);
        long durationDays = duration.toDays();
        PartitionInfo partitionInfo = latestTableInfos.get(0);
        int threshold = getTableLifeByPeriod(partitionInfo.getPeriod(), partitionInfo.getTableType());
        if (threshold > 0 && durationDays >= threshold) {
            isOverThreshold = true;
        }

        return isOverThreshold;
    }

    /**
     * Estimates rows as instances times elapsed minutes divided by period minutes, plus what the
     * next split interval would add. For example, 1000 instances, period 15, 3000 elapsed minutes
     * and a 60-minute interval give 200000 now and 4000 more. With a threshold of 180000, the
     * current count alone triggers a split. Period 0 counts one sample per minute.
     */
    private boolean isOverThresholdResCount(List<PartitionInfo> latestTableInfos, int instanceCount,
        LocalDateTime currentUtcDateTime) {
        LOGGER.info("OverThresholdResCount check");
        boolean isOverThreshold = false;

        PartitionInfo partitionInfo = latestTableInfos.get(0);

        // Mend reason tables never split by row count, only by age.
        if (partitionInfo.getTableType() == TableType.MEND_REASON_TABLE) {
            return false;
        }

        LocalDateTime minBeginTime =
                Collections.min(latestTableInfos.stream().map(PartitionInfo::getBeginTime).collect(Collectors.toList()));

        long durationMinutes = Duration.between(minBeginTime, currentUtcDateTime).toMinutes();

        int period = partitionInfo.getPeriod();
        long currentResCount = period == 0 ? instanceCount * durationMinutes : instanceCount * durationMinutes / period;
        long intervalResCount = period == 0 ? (long) instanceCount * SPLIT_TABLE_CONFIG.getSplitIntervalMinutes()
                : (long) instanceCount * SPLIT_TABLE_CONFIG.getSplitIntervalMinutes() / period;

        // NORMAL_TABLE rows are shared among the parallel tables, so both figures are divided by
        // their count.
        if (partitionInfo.getTableType() == TableType.NORMAL_TABLE) {
            int tableNum = latestTableInfos.size();
            currentResCount /= tableNum;
            intervalResCount /= tableNum;
        }

        if (currentResCount >= SPLIT_TABLE_CONFIG.getTableSizeThreshold() || currentResCount + intervalResCount
            >= SPLIT_TABLE_CONFIG.getTableSizeThreshold() * RATIO_THRESHOLD) {
            isOverThreshold = true;
        }

        return isOverThreshold;
    }

    /**
     * Trend tables use the base day threshold and mend reason tables use the large limit. Other
     * types go by period: 60 to 1439 minutes medium, 1440 and above large, and below 60 the base
     * threshold. TCA_ALARM_TABLE throws.
     */
    private int getTableLifeByPeriod(int period, TableType tableType) {
        if (tableType == TableType.TCA_ALARM_TABLE) {
            throw new TableTypeNotSupportException("SplitTableConfig::getTableLifeByPeriod, TCA_ALARM do not have life limit");
        }
        if (tableType == TableType.RAW_TREND_TABLE || tableType == TableType.AGGR_TREND_TABLE) {
            return SPLIT_TABLE_CONFIG.getDayThreshold();
        }

        if (tableType == TableType.MEND_REASON_TABLE) {
            return SPLIT_TABLE_CONFIG.getMaxLargeTableDay();
        }

        if (period >= 60 && period < 1440) {
            return SPLIT_TABLE_CONFIG.getMaxMediumTableDay();
        }
        else if (period >= 1440) {
            return SPLIT_TABLE_CONFIG.getMaxLargeTableDay();
        }
        else {
            return SPLIT_TABLE_CONFIG.getDayThreshold();
        }
    }

    /**
     * Runs after the splits and first reloads every type, so the cache reflects the tables just
     * created. A key still missing from the cache gets its first table at index 20000. A key whose
     * newest tables all have another end time than TCA_MAX_VARDBDATE gets its next table.
     */
    private void ensureHaveTable(Map<TableKey, Integer> tableKeyCounts, TableType tableType) {
        LOGGER.warn("Ensure every tableType-{} and tableKey have active table", tableType);

        SPLIT_TABLE_INFO.loadSplitTableInfo();

        tableKeyCounts.forEach((tableKey, instanceCount) -> {
            List<PartitionInfo> currentTableInfos = SPLIT_TABLE_INFO.getLatestTableInfos(tableKey, tableType);
            if (currentTableInfos == null) {
                LOGGER.info("ensureHaveTable: There is no cache for indiGrpId-{}, period-{}, tableType-{}",
                    tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType);
                performSplit(tableKey, TABLE_INIT_INDEX, tableType, instanceCount);
            }
            else {
                // An end time equal to TCA_MAX_VARDBDATE marks a still-open table; createNewTable
                // sets it on every new record.
                long tableNum = currentTableInfos.stream().filter(
                    partitionInfo -> partitionInfo.getEndTime().isEqual(PMSInternalDefines.TCA_MAX_VARDBDATE))
                    .count();

                if (tableNum <= 0) {
                    LOGGER.info("ensureHaveTable: The latest table is inactive for indiGrpId-{}, period-{}, tableType-{}",
                        tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType);

                    int nextTableIndex = TableNameUtils.getNextTableIndex(currentTableInfos);
                    performSplit(tableKey, nextTableIndex, tableType, instanceCount);
                }
            }
        });

        LOGGER.info("Ensure every tableType-{} and tableKey have active table done!", tableType);
    }

    /**
     * Creates splitNum tables with consecutive indexes starting at nextTableIndex, then records
     * when they take effect. An index parse error or a store error is logged and ends the split,
     * and tables already created are not removed here.
     */
    private void performSplit(TableKey tableKey, int nextTableIndex, TableType tableType, int instanceCount) {
        try {
            List<String> newTables = new ArrayList<>();
            int splitNum = 1;
            if (tableType == TableType.NORMAL_TABLE && instanceCount >= SPLIT_CRITICAL_VAL) {
                int instFactor = instanceCount / SPLIT_CRITICAL_VAL;
                // getExponent on the factor, widened to float, gives floor(log2), so splitNum is
                // the next power of two above the factor. For example, 1500000 instances give
                // factor 2, exponent 1 and four tables, while factor 1 gives two tables.
                splitNum = (int) Math.pow(2, Math.getExponent(instFactor) + 1);
            }

            for (int i = 0; i < splitNum; i++) {
                newTables.add(createNewTable(tableKey, nextTableIndex + i, tableType));
            }

            if (CollectionUtils.isNotEmpty(newTables)) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Period 0 is aligned to whole minutes.
                final long periodMillis = (tableKey.getPeriod() == 0 ? 1L : tableKey.getPeriod()) * MILLIS_PER_MINUTE;
                final int bufferMillis = BUFFER_MINUTE * MILLIS_PER_MINUTE;

                // Rounds now down to an epoch-aligned period boundary, moves to the next boundary
                // and adds 15 minutes. For example, period 60 at 10:20 UTC gives 11:15.
                long nextTblTime = ((currentTimeMillis / periodMillis) + 1) * periodMillis + bufferMillis;
                // The millisecond instant is read as UTC before it is turned into a local
                // date-time.
                LocalDateTime nextPeriodTime = new Date(nextTblTime).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime();

                PartitionPolicyProxy.updateTableTime(tableKey, tableType, nextPeriodTime, newTables);

                LOGGER.info("New table creation done!");
            }
        } catch (NumberFormatException numberFormatException) {
            LOGGER.error("This new table can not be generated, Exception Message: {}", numberFormatException.getMessage());
        } catch (DataAccessException e) {
            LOGGER.error("Create new table error occurred: {}", e.getMessage());
        }
    }

    /**
     * The new record gets no begin time; its end time is the open marker TCA_MAX_VARDBDATE.
     */
    private String createNewTable(TableKey tableKey, int nextTableIndex, TableType tableType) {
        String newTableName =
                TableNameUtils.generateNewTableName(tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType,
                    nextTableIndex);

        LOGGER.warn("New table name is {}", newTableName);

        PartitionInfo newPartitionInfo = new PartitionInfo();
        newPartitionInfo.setIndicatorGrpId(tableKey.getIndicatorGrpId());
        newPartitionInfo.setPeriod(tableKey.getPeriod());
        newPartitionInfo.setEndTime(PMSInternalDefines.TCA_MAX_VARDBDATE);
        newPartitionInfo.setTableName(newTableName);
        newPartitionInfo.setTableTypeValue(tableType.getValue());
        newPartitionInfo.setDbName(targetDb);

        createTableAndPartitionRecord(newPartitionInfo);

        return newTableName;
    }

    /**
     * The index is parsed from the text after the last underscore of the name; a non-numeric
     * suffix throws NumberFormatException, which performSplit catches. The layout is then chosen
     * in order: bits groups of NORMAL_TABLE or AGG_NORMAL_TABLE, then the mend reason key, then
     * peak tables for AGG_MAX_TABLE and AGG_MIN_TABLE, and collection tables for everything else.
     */
    private void createTableAndPartitionRecord(PartitionInfo newTableInfo) {
        String newTableName = newTableInfo.getTableName();
        long indicatorGrpId = newTableInfo.getIndicatorGrpId();
        int period = newTableInfo.getPeriod();
        TableType tableType = newTableInfo.getTableType();
        String dataDbName = newTableInfo.getDbName();
        int newIndex = Integer.parseInt(newTableName.substring(newTableName.lastIndexOf('_') + 1));

        if (BitsCacheService.isBitsType(indicatorGrpId)
            && (tableType == TableType.NORMAL_TABLE || tableType == TableType.AGG_NORMAL_TABLE)) {
            LOGGER.info("Create peak table");

            PMDataDBProxy.createBitsCollectTable(indicatorGrpId, period, tableType, newIndex, dataDbName);
        }
        else if (indicatorGrpId == MEND_REASON_INDICATOR_GRP_ID && period == MEND_REASON_GRANULARITY
            && tableType == TableType.MEND_REASON_TABLE) {
            LOGGER.info("Create mend reason table");

            PMDataDBProxy.createMendReasonTable(newIndex, dataDbName);
        }
        else {
            if (tableType == TableType.AGG_MAX_TABLE || tableType == TableType.AGG_MIN_TABLE) {
                LOGGER.info("Create peak table");

                PMDataDBProxy.createPeakTable(indicatorGrpId, period, tableType, newIndex, dataDbName);
            }
            else {
                LOGGER.info("Create collection table");

                PMDataDBProxy.createCollectionTable(indicatorGrpId, period, tableType, newIndex, dataDbName);
            }
        }
    }
}
