/*
 * Runs table splitting under a split-running status that is announced first and cleared
 * afterwards, retrying the announcement each minute on database errors. The regular task splits
 * only when the configured flag is enabled and the minutes since the stored last split time reach
 * the configured interval, then records the current minute as the new last split time. The forced
 * path splits every collection table into a given database without checking the interval or
 * recording a time. Both paths reload the split-table and TCA caches before splitting, and a
 * separate per-minute schedule hands cache synchronisation to the synchronizer.
 */
package com.huawei.ncepms.splittable.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.BitsCacheService;
import com.huawei.ncepms.common.service.PmDataDbNameService;
import com.huawei.ncepms.datamaintain.dao.proxy.SeqFlagProxy;
import com.huawei.ncepms.splittable.constants.CollectionType;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.dao.proxy.CollectionProxy;
import com.huawei.ncepms.splittable.dao.proxy.LastSplitTimeProxy;
import com.huawei.ncepms.splittable.pojo.LastSplitDateTime;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.AggTableSplitter;
import com.huawei.ncepms.splittable.service.SplitTableConfig;
import com.huawei.ncepms.splittable.service.SplitTableInfo;
import com.huawei.ncepms.splittable.service.SplitTimerService;
import com.huawei.ncepms.splittable.service.TableInfoSynchronizer;
import com.huawei.ncepms.splittable.service.TableSplitter;
import com.huawei.ncepms.splittable.service.TcaTableInfoService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class SplitTimerServiceImpl implements SplitTimerService {
    private static final Logger LOGGER = OssLogFactory.getLog(SplitTimerServiceImpl.class);

    private static final int MAX_LOOP_NUM = 20;

    /**
     * Both holders are process-wide singletons fetched in the instance initializer, so every
     * instance shares their state.
     */
    private final SplitTableInfo splitTableInfo;

    private final SplitTableConfig splitTableConfig;

    @Autowired
    private TcaTableInfoService tcaTableInfoService;

    @Autowired
    private TableInfoSynchronizer tableInfoSynchronizer;

    {
        splitTableInfo = SplitTableInfo.getInstance();
        splitTableConfig = SplitTableConfig.getInstance();
    }

    @Override
    public void doRegularTask() {
        LOGGER.warn("Start split table!");
        // The flag and table checks run inside the announced block, so the split status is set and
        // then cleared even when nothing is split.
        synchronouslySplit(() -> {
            if (splitTableConfig.getNeedPartitionFlag() <= 0) {
                LOGGER.warn("Split Timer disabled..");
                return;
            }
            // Get source data table counts
            Map<TableKey, Integer> tableKeyCounts = CollectionProxy.getTableCount(CollectionType.DATA_COLLECTION);
            if (MapUtils.isEmpty(tableKeyCounts)) {
                LOGGER.warn("Collection table is empty");
                return;
            }
            LOGGER.info("tableKeyCounts size is {}", tableKeyCounts.size());
            // Seconds and nanos are dropped so that the time compared with, and stored as, the
            // last split time is a whole minute, e.g. 10:07:42.5 becomes 10:07.
            LocalDateTime currentUtcDateTime = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);
            checkSplitTimeAndSplit(currentUtcDateTime, tableKeyCounts);
        });
    }

    @Override
    public void splitAllTables(String targetDbName) {
        LOGGER.warn("Split all table for {}", targetDbName);
        synchronouslySplit(() -> {
            // Get source data table counts
            Map<TableKey, Integer> tableKeyCounts = CollectionProxy.getTableCount(CollectionType.DATA_COLLECTION);
            if (tableKeyCounts.isEmpty()) {
                LOGGER.error("Collection table is empty");
                return;
            }
            reloadTableCache();
            LocalDateTime currentUtcDateTime = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);
            // Unlike the timer path, this forces a split regardless of the interval, skips the
            // bits cache refresh and leaves the stored last split time unchanged.
            doSplit(tableKeyCounts, currentUtcDateTime, targetDbName, true);
        });
    }

    /**
     * Fires at second zero of every minute; it runs outside synchronouslySplit, so no split status
     * is announced for it.
     */
    @Scheduled(cron = "0 * * * * ? ")
    public void synchronizer(){
        tableInfoSynchronizer.checkAndSynchronizeCache();
    }

    private void reloadTableCache() {
        splitTableInfo.loadSplitTableInfo();
        tcaTableInfoService.loadSplitTableInfo();
    }

    private boolean isAnnounceSplitSuccess() {
        int loop = 0;
        // A failure is retried, so this can block for about 21 minutes before returning false. An
        // interrupt while waiting returns false at once.
        while (loop <= MAX_LOOP_NUM) {
            loop++;
            try {
                SeqFlagProxy.announceSplitRunning();
                LOGGER.warn("Successfully announce to split");
                return true;
            } catch (DataAccessException e) {
                LOGGER.warn("Try announce split failed: {}", e.getMessage());
                try {
                    TimeUnit.MINUTES.sleep(1);
                } catch (InterruptedException e1) {
                    LOGGER.info("Sleep failed");
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return false;
    }

    private void synchronouslySplit(Runnable runnable) {
        // When the announcement never succeeds the task is skipped entirely and the stop status is
        // not written.
        if (!isAnnounceSplitSuccess()) {
            LOGGER.error("Announce split table failed");
            return;
        }
        try {
            runnable.run();
        } finally {
            SeqFlagProxy.setSplitStatusStop();
        }
    }

    private void checkSplitTimeAndSplit(LocalDateTime currentUtcDateTime, Map<TableKey, Integer> tableKeyCounts) {
        LastSplitDateTime lastSplitTime = LastSplitTimeProxy.getLastSplitTime();
        // A missing record counts as due, so the first run always splits and then inserts a record
        // instead of updating one.
        if (lastSplitTime == null || isOverMinutesThreshold(lastSplitTime.getSplitTime(), currentUtcDateTime,
            SplitTableConfig.getInstance().getSplitIntervalMinutes())) {
            LOGGER.info("Duration after last split time is over threshold!");
            reloadTableCache();
            BitsCacheService.updateCache();
           doSplit(tableKeyCounts, currentUtcDateTime, PmDataDbNameService.getInstance().getCurrentDataDbName(), false);
            // The split time is stored only after doSplit returns, so an exception there keeps the
            // old time and the next timer run tries again.
            if (lastSplitTime == null) {
                LastSplitTimeProxy.insertLastSplitTime(currentUtcDateTime);
            } else {
                LastSplitTimeProxy.updateLastSplitTime(currentUtcDateTime);
            }
        } else {
            LOGGER.warn("Split Timer is not over minutes threshold, Split end..");
        }
    }

    /**
     * Synchronized because the target database is set on the shared TableSplitter just before
     * splitting; normal and aggregation tables then split with the same minute and force flag.
     */
    private synchronized void doSplit(Map<TableKey, Integer> tableKeyCounts, LocalDateTime currentUtcDateTime, String pmDataDbName,
        boolean isForced) {
        LOGGER.info("Do split for different table, target database is {}", pmDataDbName);
        TableSplitter.getInstance().setTargetDb(pmDataDbName);
        TableSplitter.getInstance().splitTables(tableKeyCounts, currentUtcDateTime, TableType.NORMAL_TABLE, isForced);
        AggTableSplitter.splitAggregationTables(tableKeyCounts, currentUtcDateTime, isForced);
    }




    /**
     * Compares whole elapsed minutes, truncated by Duration.toMinutes, with the threshold: with a
     * 60-minute interval, 10:00 to 10:59 gives 59 and returns false, while 10:00 to 11:00 gives 60
     * and returns true. A threshold of zero or less, or a begin time after the end time, always
     * yields false.
     */
    private static boolean isOverMinutesThreshold(LocalDateTime beginDateTime, LocalDateTime endDateTime, int threshold) {
        boolean isOverThreshold = false;
        Duration duration = Duration.between(beginDateTime, endDateTime);
        long durationMinutes = duration.toMinutes();
        if (threshold > 0 && durationMinutes >= (long) threshold) {
            isOverThreshold = true;
        }
        return isOverThreshold;
    }
}
