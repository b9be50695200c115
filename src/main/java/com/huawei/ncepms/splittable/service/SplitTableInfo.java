/*
 * Keeps an in-memory cache of partition table records, grouped by table type and then by indicator
 * group and period, loaded from the partition policy store. loadSplitTableInfo fills each type in
 * one pass. getTableInfos selects the records whose begin/end window holds a target time; if the
 * first try finds nothing, it reloads just that key from the store and tries once more. Except for
 * MENDER_TABLE, each loaded record with table index 20000 has its begin time forced to the initial
 * begin time in memory and in the store. The cache is static and shared by every caller of the
 * singleton.
 */
package com.huawei.ncepms.splittable.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.constants.PMSInternalDefines;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.PartitionPolicyProxy;
import com.huawei.ncepms.splittable.exception.CacheNotExistException;
import com.huawei.ncepms.splittable.exception.TableTypeNotSupportException;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.utils.TableNameUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.util.CollectionUtils;

public final class SplitTableInfo {
    private static final SplitTableInfo THIS_OBJECT = new SplitTableInfo();

    /**
     * Same value TableSplitter uses as the index of a key's first table.
     */
    private static final int TABLE_INIT_INDEX = 20000;

    private static final Logger LOGGER = OssLogFactory.getLog(SplitTableInfo.class);

    /**
     * Maps a table type to its per-key map. A type is absent until its first load, and
     * findTargetTables treats an absent type as empty. A full reload replaces a type's whole map,
     * while reloadTableInfo updates one key in place.
     */
    private static final Map<TableType, Map<TableKey, List<PartitionInfo>>> TABLE_CACHES = new ConcurrentHashMap<>();

    private SplitTableInfo() {
    }

    public static SplitTableInfo getInstance() {
        return THIS_OBJECT;
    }

    /**
     * Rebuilds the cache type by type, skipping TCA_ALARM_TABLE. A throw on one type is logged and
     * leaves that type's previous map in place, and the other types still load.
     */
    public void loadSplitTableInfo() {
        LOGGER.warn("Load split table info");
        for (TableType tableType : TableType.values()) {
            if (tableType == TableType.TCA_ALARM_TABLE) {
                continue;
            }
            try {
                reloadCacheByTableType(tableType);
            } catch (Throwable e) {
                LOGGER.error("load table info error: {}", e.getMessage());
            }
        }
    }

    /**
     * Passes the max date sentinel, which findTargetTables turns into the begin time of the last
     * cached record, so this returns the newest tables. Returns null instead of throwing when
     * nothing is found.
     */
    public List<PartitionInfo> getLatestTableInfos(TableKey tableKey, TableType tableType) {
        List<PartitionInfo> partitionInfos = null;
        try {
            partitionInfos = getTableInfos(tableKey, tableType, PMSInternalDefines.MAX_IMAP_SUPPORT_DATETIME);
        } catch (CacheNotExistException e) {
            LOGGER.error("Table no found");
        }

        return partitionInfos;
    }

    /**
     * Swaps in a fresh map for the whole type, which drops entries that were reloaded one key at a
     * time since the last full load.
     */
    private void reloadCacheByTableType(TableType tableType) {
        Map<TableKey, List<PartitionInfo>> tableInfos = getSplitTableInfo(tableType);
        LOGGER.warn("Adding tableInfos into cache: KeyCount-{} Type-{}", tableInfos.size(), tableType);

        TABLE_CACHES.put(tableType, tableInfos);
    }

    /**
     * Spreads callers over the parallel tables valid at targetTime. For example, three matches and
     * numberForMod -7 pick index 7 % 3 = 1. Throws CacheNotExistException rather than returning
     * null when nothing matches.
     */
    public PartitionInfo getTableInfo(TableKey tableKey, TableType tableType, LocalDateTime targetTime,
        int numberForMod) {
        List<PartitionInfo> tableInfos = getTableInfos(tableKey, tableType, targetTime);

        return tableInfos.get(Math.abs(numberForMod) % tableInfos.size());
    }

    /**
     * First of the newest tables, or null when none are cached.
     */
    public PartitionInfo getLatestTableInfo(TableKey tableKey, TableType tableType) {
        List<PartitionInfo> latestTableInfos = getLatestTableInfos(tableKey, tableType);
        if (CollectionUtils.isEmpty(latestTableInfos)) {
            return null;
        }
        return latestTableInfos.get(0);
    }

    public PartitionInfo getCurrentTableInfo(TableKey tableKey, TableType tableType, LocalDateTime targetTime) {
        List<PartitionInfo> tableInfos = getTableInfos(tableKey, tableType, targetTime);
        if (CollectionUtils.isEmpty(tableInfos)) {
            return null;
        }

        return tableInfos.get(0);
    }

    /**
     * isFirstTime limits the loop to two passes: a lookup, then one reload and a second lookup if
     * the first was empty. Throws CacheNotExistException when both are empty.
     */
    public List<PartitionInfo> getTableInfos(TableKey tableKey, TableType tableType, LocalDateTime targetTime) {
        boolean isFirstTime = true;
        boolean isNeedAgain;

        List<PartitionInfo> tableInfos;
        // Mender tables are cached under period 0.
        TableKey cacheKey = tableType == TableType.MENDER_TABLE ? new TableKey(tableKey.getIndicatorGrpId(), 0) : tableKey;
        do {
            isNeedAgain = false;
            if (tableType == TableType.MENDER_TABLE) {
                // Mender tables are always answered with the newest tables, whatever targetTime is.
                tableInfos = findTargetTables(cacheKey, tableType, PMSInternalDefines.MAX_IMAP_SUPPORT_DATETIME);
            }
            else {
                // TCA_ALARM_TABLE is rejected before any lookup, so it is never read from or
                // reloaded into the cache.
                if (tableType == TableType.TCA_ALARM_TABLE) {
                    LOGGER.info("SplitTableInfo::getLatestTableInfo, Invalid Table Type");
                    throw new TableTypeNotSupportException("TCA_ALARM_TABLE do not have latest table info");
                }

                tableInfos = findTargetTables(tableKey, tableType, targetTime);
            }

            if (isFirstTime && tableInfos.isEmpty()) {
                isFirstTime = false;
                isNeedAgain = true;

                // Reloads under cacheKey, so for MENDER_TABLE the period-0 entry that the lookup
                // reads is the one refreshed.
                reloadTableInfo(cacheKey, tableType);
            }
        } while (isNeedAgain);

        if (CollectionUtils.isEmpty(tableInfos)) {
            LOGGER.error("Cannot get tableInfo for IndicatorGrpId-{} Period-{} TableType-{}",
                tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType);
            throw new CacheNotExistException();
        }

        return tableInfos;
    }

    /**
     * If the type has never been loaded, the whole type is loaded instead of one key. Otherwise
     * this key's records are fetched and overwrite its entry, even when the list is empty.
     */
    private void reloadTableInfo(TableKey tableKey, TableType tableType) {
        Map<TableKey, List<PartitionInfo>> currentTypeCacheMap = TABLE_CACHES.get(tableType);
        if (currentTypeCacheMap == null) {
            reloadCacheByTableType(tableType);
            return;
        }
        else {
            currentTypeCacheMap = TABLE_CACHES.get(tableType);
        }

        // Unlike a full load, records with a null begin or end time are not filtered out here.
        List<PartitionInfo> tableInfos =
                PartitionPolicyProxy.getTableInfoByTableKeyType(tableKey.getIndicatorGrpId(), tableKey.getPeriod(),
                    tableType);

        if (tableType != TableType.MENDER_TABLE) {
            // Applies the same initial begin time correction as a full load, so reloaded records
            // match.
            tableInfos.forEach(this::initTableBeginTime);
        }

        LOGGER.warn("Reload tableInfo for IndicatorGrpId-{} Period-{} TableType-{}, result size is {}",
            tableKey.getIndicatorGrpId(), tableKey.getPeriod(), tableType, tableInfos.size());

        currentTypeCacheMap.put(tableKey, tableInfos);
    }

    /**
     * Scans from the last record backwards and collects every record whose half-open window
     * [begin, end) holds the target time. It stops at the first record whose end time is before
     * the target, so records before that one in the list are not examined.
     */
    private List<PartitionInfo> findTargetTables(TableKey tableKey, TableType tableType, LocalDateTime queryTime) {
        List<PartitionInfo> currentTableInfos = new ArrayList<>();

        if (!TABLE_CACHES.containsKey(tableType)) {
            return currentTableInfos;
        }

        Map<TableKey, List<PartitionInfo>> currentTypeCacheMap = TABLE_CACHES.get(tableType);
        List<PartitionInfo> tableInfos = currentTypeCacheMap.get(tableKey);
        if (CollectionUtils.isEmpty(tableInfos)) {
            return currentTableInfos;
        }

        LocalDateTime targetTime = queryTime;
        if (queryTime.isEqual(PMSInternalDefines.MAX_IMAP_SUPPORT_DATETIME)) {
            // For the sentinel, the target becomes the last record's begin time. For example, if
            // the last record opens at 10:00, the target 10:00 matches it and any earlier record
            // that opened at or before 10:00 and is still open.
            targetTime = tableInfos.get(tableInfos.size() - 1).getBeginTime();
        }

        for (int i = tableInfos.size() - 1; i >= 0; i--) {
            PartitionInfo partitionInfo = tableInfos.get(i);
            LocalDateTime endTime = partitionInfo.getEndTime();
            if (targetTime.compareTo(partitionInfo.getBeginTime()) >= 0 && targetTime.isBefore(endTime)) {
                currentTableInfos.add(partitionInfo);
                continue;
            }
            // A record ending exactly at targetTime neither matches nor stops the scan.
            if (targetTime.isAfter(endTime)) {
                break;
            }
        }

        return currentTableInfos;
    }

    /**
     * Builds a fresh per-key map for one type from the store. A DataAccessException yields an
     * empty map, which the caller still installs as that type's cache.
     */
    private Map<TableKey, List<PartitionInfo>> getSplitTableInfo(TableType tableType) {
        Map<TableKey, List<PartitionInfo>> resultMap = new ConcurrentHashMap<>();
        List<PartitionInfo> tableInfos;
        try {
            tableInfos = PartitionPolicyProxy.getTableInfoByType(tableType);
        } catch (DataAccessException e) {
            LOGGER.error("Get tableInfo by type-{} error occurred: {}", tableType.getValue(), e.getMessage());
            return resultMap;
        }

        for (PartitionInfo partitionInfo : tableInfos) {
            // Records with a missing begin or end time are dropped before grouping, so the window
            // comparisons never see null.
            if (partitionInfo.getBeginTime() == null || partitionInfo.getEndTime() == null) {
                LOGGER.warn("BEGIN_TIME or END_TIME is null");
                continue;
            }

            if (tableType != TableType.MENDER_TABLE) {
                initTableBeginTime(partitionInfo);
            }
            // Groups records by indicator group and period, keeping the order the store returned
            // them in.
            TableKey tableKey = new TableKey(partitionInfo.getIndicatorGrpId(), partitionInfo.getPeriod());
            resultMap.computeIfAbsent(tableKey, index -> new ArrayList<>());
            resultMap.get(tableKey).add(partitionInfo);
        }

        return resultMap;
    }

    /**
     * Resets the begin time of the initial table to the fixed initial begin time, in the cache and in the database.
     */
    private void initTableBeginTime(PartitionInfo partitionInfo) {
        // Only a table whose index is 20000 is touched, and only when its begin time differs, so
        // repeated loads make no extra store writes.
        if (TableNameUtils.getCurrentTableIndex(partitionInfo.getTableName()) == TABLE_INIT_INDEX
            && !partitionInfo.getBeginTime().equals(PMSInternalDefines.INIT_BEGIN_DATETIME)) {
            partitionInfo.setBeginTime(PMSInternalDefines.INIT_BEGIN_DATETIME);
            PartitionPolicyProxy.updateTableBeginTime(PMSInternalDefines.INIT_BEGIN_DATETIME,
                partitionInfo.getTableName());
        }
    }
}
