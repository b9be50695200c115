/*
 * Buffers batches of aggregated records in a bounded queue and writes them to the database split
 * by target table. Producers call addAggDataToQueue, which blocks when the queue is full. timeTask
 * drains the queue up to a record threshold and groups the records by their current partition
 * table. It then hands each table's records to a fixed pool of five threads, each doing one
 * column-oriented batch insert. timeTask waits for all inserts before returning.
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.alibaba.fastjson.JSON;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.pmdata.config.JdbcTask;
import com.huawei.ncepms.pmdata.service.DataAggService;
import com.huawei.ncepms.splittable.pojo.PartitionInfo;
import com.huawei.ncepms.splittable.pojo.TableKey;
import com.huawei.ncepms.splittable.service.SplitTableInfo;
import com.huawei.ncepms.utils.ErrorLog;
import com.huawei.ncepms.utils.TimeUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Component;

@Component
public class DataAggServiceImpl implements DataAggService {
    private static final Logger LOGGER = OssLogFactory.getLogger(DataAggServiceImpl.class);

    /**
     * At most 22 batches may wait; this bound makes producers block when writing falls behind.
     */
    private static final int AGGQUEUE_SIZE = 22;
    private static final int THREADPOOL_SIZE = 5;
    /**
     * Number of partition ids that NE ids are spread over.
     */
    private static final int NE_ID_MOD = 96;

    private static final LinkedBlockingQueue<List<Record>> AGG_QUEUE = new LinkedBlockingQueue<>(AGGQUEUE_SIZE);
    /**
     * Shared by all calls: at most five tables are written at once, and further tables wait inside
     * the executor.
     */
    private static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(THREADPOOL_SIZE);

    @Override
    public void timeTask() {
        if (CollectionUtils.isNotEmpty(AGG_QUEUE)) {
            LOGGER.warn("[AggData INFO] Begins to process aggregate data!");
            int dataThreshold = 10000;
            List<Record> records = new ArrayList<>();
            // Whole batches are taken, so the total can pass the threshold: with 9,990 records
            // collected and a 500-record batch next, 10,490 are processed. Anything still queued
            // waits for the next run.
            while (records.size() < dataThreshold) {
                List<Record> record = AGG_QUEUE.poll();
                if (record != null) {
                    records.addAll(record);
                } else {
                    break;
                }
            }

            // Reached when every polled batch was an empty list, or when another caller drained
            // the queue between the check above and the polls.
            if (CollectionUtils.isEmpty(records)) {
                return;
            }
            processAggData(records);
        }
    }

    @Override
    public void addAggDataToQueue(List<Record> records) {
        try {
            // Blocks the caller while 22 batches are already waiting. If interrupted, the batch is
            // not queued, the thread's interrupt status is set again and an error is logged
            AGG_QUEUE.put(records);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error("[AggData INFO] Aggregation data into queue interrupted, batch of {} records not queued!",
                    records.size());
        }
    }

    private void processAggData(List<Record> records) {
        Map<PartitionInfo, List<Record>> aggDataMap = new HashMap<>();
        records.forEach(record -> {
            // The table is chosen by indicator group, period, table type and collect time; records
            // whose lookup returns null are skipped without logging.
            PartitionInfo tableInfo = SplitTableInfo.getInstance().getCurrentTableInfo(
                    new TableKey(record.getIndicatorGroupId(), record.getPeriod()), record.getTableType(), TimeUtils.parse(record.getCollectTime()).toLocalDateTime());
            if (tableInfo == null) {
                return;
            }
            aggDataMap.computeIfAbsent(tableInfo, idx -> new ArrayList<>());
            aggDataMap.get(tableInfo).add(record);
        });

        // Empty here means every record was skipped, so no insert is attempted.
        if (MapUtils.isEmpty(aggDataMap)) {
            LOGGER.error("[AggData INFO] dataMap is null!");
            return;
        }
        Set<PartitionInfo> tblSet = aggDataMap.keySet();
        LOGGER.warn("[AggData DB INFO] Data table list : {}", JSON.toJSONString(tblSet.stream().map(PartitionInfo::getTableName).collect(Collectors.toList())));

        List<Future<?>> futures = new ArrayList<>();
        aggDataMap.forEach((tableInfo, recordLst) -> {
            //开始处理聚合数据
            Future<?> furture = THREAD_POOL.submit(() -> {
                // Catching Throwable inside the task limits one table's failure to a log entry;
                // the other tables' inserts still run and future.get normally returns.
                try {
                    insertAggData(tableInfo, recordLst);
                } catch (Throwable e) {
                    LOGGER.error("[AggData ERROR INFO] Insert Data to db occur Error!");
                    ErrorLog.errorLog(e);
                }
            });
            futures.add(furture);
        });

        // Waiting on every future keeps timeTask blocked until all submitted tables are written.
        futures.forEach(future -> {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                LOGGER.error("[AggData ERROR INFO] Error waiting for thread pool to end!");
            }
        });
    }

    private void insertAggData(PartitionInfo tableInfo, List<Record> recordLst) throws SQLException {
        Map<String, List<Object>> colMap = new HashMap<>();
        // Column-oriented layout: each key is a column name and its list holds values in record
        // order, which is the form batchInsert takes. These six fixed columns get one value per
        // record.
        Arrays.asList("LOGIC_ID", "NE_ID", "COLLECT_TIME", "INSERT_TIME", "IS_VALID", "PARTITION_ID").forEach(fixed -> colMap.put(fixed, new ArrayList<>()));
        for (Record record : recordLst) {
            colMap.get("LOGIC_ID").add(record.getResLogicId());
            colMap.get("NE_ID").add(record.getNeId());
            colMap.get("COLLECT_TIME").add(Timestamp.valueOf(record.getCollectTime()));
            // Each record takes its own current UTC time, so timestamps within one batch can
            // differ slightly.
            colMap.get("INSERT_TIME").add(Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC)));
            colMap.get("IS_VALID").add(1);
            // floorMod keeps the result in 0..95 even for negative ids: NE 100 gives 4, NE -1
            // gives 95.
            colMap.get("PARTITION_ID").add(Math.floorMod(record.getNeId(), NE_ID_MOD));
            // Indicator names become extra columns, created the first time a record carries them.
            record.getIndicatorData().forEach((columnName, indiVal) -> {
                colMap.computeIfAbsent(columnName, idx -> new ArrayList<>());
                colMap.get(columnName).add(indiVal);
            });
        }

        // Elapsed time covers creating the JdbcTask and the insert, not building the columns.
        long begin = System.currentTimeMillis();
        JdbcTask task = new JdbcTask(tableInfo.getDbName());
        task.batchInsert(tableInfo.getTableName(), colMap);
        long milsec = System.currentTimeMillis() - begin;
        LOGGER.warn("[AggData] {}=={} records=={} ms", tableInfo.getTableName(), recordLst.size(), milsec);
    }
}
