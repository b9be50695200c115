/*
 * Supplies time aggregation with input records and collects its output records. getData stores the
 * group ID, finds the active input tables for the granularity and time range, builds the column
 * list from the common columns plus the monitored indicator columns, and returns a RecordIterator
 * over those tables. writeRecord validates each output record and buffers it in a bounded
 * per-instance queue. Once 4000 records are queued, a batch is handed to a static thread pool that
 * passes it to DataAggService. flush and close drain whatever remains on the calling thread.
 */
package com.huawei.ncepms.aggregate.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.dao.proxy.PerformanceDataProxy;
import com.huawei.ncepms.aggregate.model.AggregateQueryContext;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.pojo.TableDesc;
import com.huawei.ncepms.aggregate.service.AggInputException;
import com.huawei.ncepms.aggregate.service.MonitorIndicatorService;
import com.huawei.ncepms.aggregate.service.PerformanceDataRepository;
import com.huawei.ncepms.aggregate.utils.AggregationUtils;
import com.huawei.ncepms.common.constants.PerformanceDataConstants;
import com.huawei.ncepms.common.utils.PerformanceDataValidator;
import com.huawei.ncepms.pmdata.service.DataAggService;
import com.huawei.ncepms.splittable.constants.TableType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * Performance Data Query Processing Class
 *
 */
@Component
@Scope(value= ConfigurableBeanFactory.SCOPE_PROTOTYPE, proxyMode = ScopedProxyMode.DEFAULT)
public class PerformanceDataRepositoryImpl implements PerformanceDataRepository {
    private static final Logger LOGGER = OssLogFactory.getLogger(PerformanceDataRepositoryImpl.class);

    /**
     * Queue size at which writeRecord hands a batch to the thread pool.
     */
    private static final int FLUSH_SIZE = 4000;

    /**
     * Capacity of the output queue; writes beyond it are rejected by offer and logged.
     */
    private static final int BLOCK_QUEUE_SIZE = 20000;

    private static final int CORE_THREAD_SIZE = 6;

    private static final int MAX_THREAD_SIZE = 20;

    private static final int MAX_THREAD_QUEUE_SIZE = 100;

    /**
     * The pool is static and shared by every instance. Threads beyond the six core ones start only
     * once 100 tasks are queued. Past that, the handler logs and runs the batch on the caller's thread.
     */
    private static final ThreadPoolExecutor THREAD_POOL = new ThreadPoolExecutor(
        CORE_THREAD_SIZE,
        MAX_THREAD_SIZE,
        1,
        TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(MAX_THREAD_QUEUE_SIZE),
        (thread, executor) -> {
            // The first lambda parameter is the rejected task, not a thread; getTaskCount reports
            // the approximate total of scheduled tasks, not the current queue length.
            LOGGER.error("fatal error, add {} failed, queue is full, size: {}", thread, executor.getTaskCount());
            if (!executor.isShutdown()) {
                thread.run();
            }
        });

    /**
     * One queue per bean because of prototype scope; writeRecord fills it, while flushFixedRecord
     * and flush drain it.
     */
    private volatile BlockingQueue<Record> outputQueue = new LinkedBlockingQueue<>(BLOCK_QUEUE_SIZE);

    @Autowired
    private PerformanceDataProxy proxy;

    @Autowired
    private MonitorIndicatorService monitorIndicatorService;

    @Autowired
    private DataAggService dataAggregateService;

    /**
     * Set by getData and then read by queryTableColumns and the log lines, so getData must run
     * before queryTableColumns.
     */
    private int indicatorGrpId;

    @PostConstruct
    public void init() {
        LOGGER.debug("PerformanceDataRepository bean init...,hashcode: {}", this.hashCode());
    }

    @Override
    public Iterator<Record> getData(
        final int indGroupId,
        final int collectGran,
        final String fromTime,
        final String toTime,
        final int partitionId) throws AggInputException {
        LOGGER.warn("[TimeAgg.Input] get data of indicatorGrpId: {}, granularity: {}, duration: {}-{}, partitionId: {}",
            indGroupId, collectGran, fromTime, toTime, partitionId);
        // Must be assigned before queryTableColumns below, which reads this field instead of
        // taking a parameter.
        this.indicatorGrpId = indGroupId;
        // Query the table name corresponding to this granular data
        Set<Integer> inputTableTypes = AggregationUtils.getAggregateInputTableTypes(collectGran)
            .stream().map(TableType::getValue).collect(Collectors.toSet());
        Set<TableDesc> inputTables = proxy.queryActiveTables(indGroupId, collectGran, fromTime, toTime, inputTableTypes);
        LOGGER.warn("[TimeAgg.Input.Tables] indicatorGrpId: {}, tables are: {}", indGroupId, inputTables);
        if (CollectionUtils.isEmpty(inputTables)) {
            LOGGER.error("active table empty!!! indicatorGrpId: {}, granularity:{}, duration:{}-{}, partition:{}",
                indGroupId, collectGran, fromTime, toTime, partitionId);
            // The no-argument iterator has no tables, so hasNext is false at once; the caller gets
            // empty input instead of an exception, and the monitored indicator check is skipped.
            return new RecordIterator();
        }

        // Throws AggInputException when the group has no monitored indicators, which makes getData
        // fail only after input tables were found.
        Set<String> tableColumns = queryTableColumns();
        AggregateQueryContext queryContext = new AggregateQueryContext(
            inputTables, tableColumns, fromTime, toTime, partitionId);
        return new RecordIterator(queryContext);
    }

    private Set<String> queryTableColumns() throws AggInputException {
        // Get the monitored indicators of this indicator group
        Set<Indicator> indicatorModels = monitorIndicatorService.getMonitorIndicators(indicatorGrpId);
        if (CollectionUtils.isEmpty(indicatorModels)) {
            throw new AggInputException("[TimeAgg.Input.MonitorIndicator.Empty]");
        }

        // common columns plus the columns of the monitored indicators
        Set<String> columns = new HashSet<>(PerformanceDataConstants.PERF_TABLE_COMMON_COLUMNS);
        // Adding to a HashSet means an indicator column that matches a common column is stored
        // only once.
        indicatorModels.stream().map(Indicator::getTableColumnName).forEach(columns::add);
        return columns;
    }

    @Override
    public void writeRecord(final Record outputRecord) {
        if(!PerformanceDataValidator.isValidOutputRecord(outputRecord)) {
            LOGGER.info("[TimeAgg.Output] Record is not valid, drop it: {}", outputRecord);
            return;
        }
        // ###Cache and aggregate processing###
        if (!outputQueue.offer(outputRecord)) {
            LOGGER.warn("[TimeAgg.Output] Failed add to queue, indicatorGrpId: {}, record: {}", indicatorGrpId, outputRecord);
        }
        // Checked after every write; for example, the record that brings the queue to 4000 makes
        // this call hand a batch to the pool.
        if (outputQueue.size() >= FLUSH_SIZE) {
            flushFixedRecord();
        }
    }

    @Override
    public void flush() {
        List<Record> records = new ArrayList<>();
        while (!outputQueue.isEmpty()) {
            Record record = outputQueue.poll();
            if (record != null) {
                records.add(record);
            }
        }
        if (CollectionUtils.isNotEmpty(records)) {
            LOGGER.warn("[TimeAgg.Output] flushing output to database, indicatorGrpId: {}, output-queue:{}-{}",
                indicatorGrpId, records.size(), outputQueue.size());
            // Runs on the caller's thread, unlike flushFixedRecord, so these records are passed on
            // before flush returns; batches submitted earlier to the pool may still be running.
            dataAggregateService.addAggDataToQueue(records);
        }
    }

    @Override
    public void close() {
        // Closing just drains the remaining buffered records through flush.
        flush();
    }

    private void flushFixedRecord() {
        List<Record> records = new ArrayList<>(FLUSH_SIZE);
        // count runs from 0 through 4000, so one batch can take up to 4001 records; with exactly
        // 4000 queued, the loop ends when the queue becomes empty.
        for (int count = 0; count <= FLUSH_SIZE && CollectionUtils.isNotEmpty(outputQueue); count++) {
            Record record = outputQueue.poll();
            if (record != null) {
                records.add(record);
            }
        }
        if (CollectionUtils.isNotEmpty(records)) {
            LOGGER.warn("[TimeAgg.Output] flush to database, indicatorGrpId: {}, output-left: {}-{}",
                indicatorGrpId, records.size(), outputQueue.size());
            // The batch list is not touched here after submission; if the pool is saturated, the
            // rejection handler runs the task on this thread.
            THREAD_POOL.execute(() -> dataAggregateService.addAggDataToQueue(records));
        } else {
            // Reached only when the queue was already empty by the time the loop polled it.
            LOGGER.warn("[TimeAgg.Output] The output list is empty which is not as expected!, indicatorGrpId: {}",
                indicatorGrpId);
        }
    }
}
