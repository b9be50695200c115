/*
 * At startup, registers the table-split cron job and then runs one split at once, on a background
 * thread. The expression "0 26/30 * * * ?" puts the seconds field first and fires at second 0 of
 * minutes 26 and 56 of each hour. Next the task points the TCA split service at the current data
 * database and splits its tables. Last, it creates the mend_reason table for the current minute.
 */
package com.huawei.ncepms.init;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.service.CronJobOnHourRegister;
import com.huawei.ncepms.common.service.PmDataDbNameService;
import com.huawei.ncepms.splittable.constants.TableType;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.TableSplitter;
import com.huawei.ncepms.splittable.service.TcaTableSplitService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 注册分表定时任务，并在启动时执行一次分表.
 */
public class SplitTableStarter {
    private static final Logger LOGGER = OssLogFactory.getLog(SplitTableStarter.class);
    private static final String SPLIT_TABLE_CRON_ACTION = "/rest/pmsdataservice/cron/splittable";
    private static final String CRON_EXPRESSION = "0 26/30 * * * ?";
    private static final String JOB_NAME = "JobSplitTable";

    @Autowired
    private TcaTableSplitService tcaTableSplitService;

    public void init() {
        LOGGER.info("Register cron job for split table");
        // The executor is local and is shut down right after the task is submitted, so each init
        // call gets a new one.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Thread.currentThread().setName("SplitTableStarter-main");
            CronJobOnHourRegister.registerCronJobByExpression(CRON_EXPRESSION, SPLIT_TABLE_CRON_ACTION, JOB_NAME);
            // The target database is set before the split, so the split works on the current data
            // database.
            tcaTableSplitService.setTargetDb(PmDataDbNameService.getInstance().getCurrentDataDbName());
            tcaTableSplitService.splitTcaTable(false);
            initMendReason();
        });
        executor.shutdown();
    }

    /**
     * Builds a one-entry count map with key (0L, -1) and count 1. It asks TableSplitter to split
     * MEND_REASON tables for the current UTC time, cut to the minute; for example, 10:37:42.5
     * becomes 10:37:00.
     */
    private void initMendReason() {
        // 初始化当前时刻的 mend_reason 表
        TableSplitter.getInstance().setTargetDb(PmDataDbNameService.getInstance().getCurrentDataDbName());
        Map<TableKey, Integer> mendTableKeyCounts = new HashMap<>();
        TableKey tableKey = new TableKey(0L, -1);
        mendTableKeyCounts.put(tableKey, 1);
        LocalDateTime currentUtcDateTime = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);
        TableSplitter.getInstance().splitTables(mendTableKeyCounts, currentUtcDateTime, TableType.MEND_REASON_TABLE, false);
    }
}
