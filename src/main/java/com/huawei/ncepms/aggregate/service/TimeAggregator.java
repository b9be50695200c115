/*
 * Runs one time-aggregation task, turning records of a finer granularity into records of a coarser
 * one, per logical resource and table type. aggregate loads the task's indicator group and then,
 * for each of four partitions, reads input from the repository and streams it through update.
 * update lazily creates a ResourceAggregator list for each resource; output then writes one record
 * per aggregator, and the repository is flushed. Task, indicator map and aggregators are instance
 * state, emptied by clear before and after each task; as a prototype bean each injection gets its
 * own instance.
 */
package com.huawei.ncepms.aggregate.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.aggregate.model.Record;
import com.huawei.ncepms.aggregate.model.TimeAggregationTask;
import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.utils.AggregateConstants;
import com.huawei.ncepms.common.constants.CollectionPeriod;
import com.huawei.ncepms.common.model.LogicResource;
import com.huawei.ncepms.common.service.DeviceConfigService;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * 性能聚合器服务
 *
 */
@Component
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE, proxyMode = ScopedProxyMode.DEFAULT)
public class TimeAggregator {
    private static final Logger LOGGER = OssLogFactory.getLogger(TimeAggregator.class);

    @Autowired
    private MonitorIndicatorService monitorIndicatorService;

    @Autowired
    private DeviceConfigService deviceConfigService;

    @Autowired
    private PerformanceDataRepository perfDataRepository;

    /**
     * When false, initResourceAggregator leaves out the max and min table types; set through
     * setMaxMinAggEnable.
     */
    private boolean isMaxMinAggEnable;

    private TimeAggregationTask task;
    /**
     * toGranularity divided by fromGranularity, e.g. 60 / 15 = 4 inputs per output; integer
     * division makes a source coarser than the target give 0, which ends the task early.
     */
    private int supposedAggCount;

    private Map<Integer, Indicator> indicatorMap = new HashMap<>();
    /**
     * Aggregators per resource, one per enabled table type; emptied after each partition.
     */
    private final Map<LogicResource, List<ResourceAggregator>> aggregators = new HashMap<>();

    @PostConstruct
    public void init() {
        LOGGER.debug("TimeAggregator bean init..., hashcode: {}, repository: {}", this.hashCode(),
            perfDataRepository.hashCode());
    }

    /**
     * 时间聚合入口
     *
     * @param timeAggregateTask 聚合任务
     */
    public void aggregate(@NotNull TimeAggregationTask timeAggregateTask) {
        long startTimestamp = Instant.now().getEpochSecond();
        LOGGER.warn("[TimeAgg] start task: {}, now is {}", timeAggregateTask, startTimestamp);

        // Discards state left from an earlier task; clear also closes the repository.
        clear();

        this.task = timeAggregateTask;
        supposedAggCount = this.task.getToGranularity() / this.task.getFromGranularity();

        Set<Indicator> monitorIndicators = monitorIndicatorService.getMonitorIndicators(task.getIndicatorGroupId());
        // Collectors.toMap throws IllegalStateException if two indicators share an id.
        this.indicatorMap = monitorIndicators.stream()
            .collect(Collectors.toMap(Indicator::getIndicatorId, ele -> ele));

        if (supposedAggCount <= 0 || MapUtils.isEmpty(indicatorMap)) {
            LOGGER.error("[TimeAgg.Exit] invalid task for supposed aggregate count: {}, or indicators empty: {}",
                    supposedAggCount, indicatorMap);
            return;
        }

        try {
            LOGGER.info("[TimeAgg.Resource] start do aggregation");

            // 同一时刻，只针对一个分区的资源进行聚合
            for (int i = 0; i < 4; i++) {
                // calculate partition id
                int partitionId = task.getTaskRef().getIndex() + task.getTaskRef().getTotal() * i;
                // Partition ids step by the task's total: with index 1 and total 3 the four passes
                // read partitions 1, 4, 7 and 10, and each is read, aggregated and output before
                // the next starts.
                LOGGER.info("[TimeAgg] partitionId: {}, Ref: {}", partitionId, task.getTaskRef());

                Iterator<Record> inputRecords = getInputData(partitionId);

                // aggregate the input data
                aggregateOnStream(inputRecords);

                // clear aggregators, ready for next partition aggregation
                aggregators.clear();
            }
        } catch (AggInputException e) {
            // A read failure abandons the remaining partitions, while earlier partitions have
            // already been output and flushed; finally still runs clear.
            LOGGER.error("[TimeAgg.Exit.{}] get input data failed, exit", task.getIndicatorGroupId(), e);
            return;
        } finally {
            clear();
        }
        // Reached only when every partition was read without an input exception.
        LOGGER.warn("[TimeAgg.Exit.{}] exit successfully", task.getIndicatorGroupId());
    }

    private Iterator<Record> getInputData(int partitionId) throws AggInputException {
        return perfDataRepository.getData(task.getIndicatorGroupId(), task.getFromGranularity(),
            task.getFromAggregationTime(), task.getToAggregationTime(), partitionId);
    }

    private void aggregateOnStream(Iterator<Record> inputRecords) {
        // Null or empty input returns before output and flush, so nothing is written for that
        // partition.
        boolean hasRecord = inputRecords != null && inputRecords.hasNext();
        LOGGER.warn("[TimeAgg] @@@@ aggregation check input not empty: {}", hasRecord);

        if (!hasRecord) {
            return;
        }

        while (inputRecords.hasNext()) {
            Record inputRecord = inputRecords.next();
            if (inputRecord == null) {
                continue;
            }

            update(inputRecord);
        }

        // output, final output by calling this method after all the input data aggregated.
        output();

        // Flush comes after output so this partition's written records are pushed to storage
        // before the next partition is read.
        perfDataRepository.flush();
        LOGGER.warn("[TimeAgg] @@@@ aggregation on stream ends");
    }

    private void update(Record inputRecord) {
        Integer neId = inputRecord.getNeId();
        Long resLogicId = inputRecord.getResLogicId();

        // Records without a device or resource id cannot be keyed to a resource and are dropped.
        if (neId == null || resLogicId == null) {
            return;
        }

        LOGGER.debug("[TimeAgg] process input record! logicId: {}, valueSize:{}", resLogicId,
            MapUtils.size(inputRecord.getIndicatorData()));

        // 判断设备是否支持[逻辑资源+历史聚合操作]
        if (!deviceConfigService.isDeviceSupportAggregate(neId)) {
            LOGGER.debug("[TimeAgg] device not support aggregate, skip logicId: {}, deviceId: {}", resLogicId, neId);
            return;
        }

        // Resources are keyed by the task's resource type plus logic id and device id; records
        // with equal keys share one aggregator list.
        LogicResource resource = new LogicResource(task.getPmsResTypeId(), resLogicId, neId);

        List<ResourceAggregator> resAggregators = aggregators.computeIfAbsent(resource, this::initResourceAggregator);

        resAggregators.forEach(aggregator -> aggregator.update(inputRecord));
    }

    /**
     * Creates one ResourceAggregator per type in AggregateConstants.AGG_TABLE_TYPES, skipping
     * MAX_MIN_TABLE_TYPES when max/min aggregation is disabled, with list capacity sized for each
     * case. All of them share supposedAggCount and the same indicator map.
     */
    private List<ResourceAggregator> initResourceAggregator(LogicResource resource) {
        List<ResourceAggregator> aggregatorList;
        if (this.isMaxMinAggEnable) {
            aggregatorList = new ArrayList<>(AggregateConstants.AGG_TABLE_TYPES.size());
        } else {
            aggregatorList = new ArrayList<>(1);
        }
        AggregateConstants.AGG_TABLE_TYPES.forEach(tableType -> {
            if (!this.isMaxMinAggEnable && AggregateConstants.MAX_MIN_TABLE_TYPES.contains(tableType)) {
                return;
            }
            aggregatorList.add(new ResourceAggregator(tableType, supposedAggCount, indicatorMap, resource));
        });
        return aggregatorList;
    }

    /**
     * Each aggregator produces its record and is reset before the record is written, so even a
     * null record leaves the aggregator reset.
     */
    private void output() {
        aggregators.forEach((resource, typeAggregators) -> {
            typeAggregators.forEach(aggregator -> {
                Record record = aggregator.output();
                aggregator.reset();

                if (record == null) {
                    LOGGER.error("[TimeAgg.Output] output record is null, logicId: {}, aggType: {}", resource,
                        aggregator.getTableType());
                    return;
                }
                outputRecord(resource, record);
            });
        });
    }

    private void outputRecord(LogicResource resource, Record outputRecord) {
        // Output records take the target granularity as period and the task start time as collect
        // time, which daily tasks replace below.
        outputRecord.setPeriod(task.getToGranularity());
        outputRecord.setIndicatorGroupId(task.getIndicatorGroupId());
        outputRecord.setCollectTime(task.getFromAggregationTime());

        if (this.task.getToGranularity() == CollectionPeriod.ONE_DAY.getValue()) {
            // 天聚合任务修正采集时间
            outputRecord.setCollectTime(calDailyAggCollectTime(this.task.getFromAggregationTime()));
        }

        LOGGER.info("[TimeAgg.Resource.{}] @@@ output to queue, recource: {}, indicatorGrpId:{}, "
            + "recordSize:{}", outputRecord.getTableType(), resource, task.getIndicatorGroupId(),
            outputRecord.getIndicatorData().size());
        perfDataRepository.writeRecord(outputRecord);
    }

    /**
     * Empties aggregators and indicatorMap in place; that same indicator map is held by each
     * ResourceAggregator built from it. It also closes the repository when one was injected.
     */
    private void clear() {
        if (MapUtils.isNotEmpty(aggregators)) {
            aggregators.clear();
        }
        if (MapUtils.isNotEmpty(indicatorMap)) {
            indicatorMap.clear();
        }
        if (null != perfDataRepository) {
            perfDataRepository.close();
        }
        LOGGER.info("[TimeAgg.clear] clear successfully");
    }

    /**
     * 计算天聚合表采集时间: 保持本地时间不变，将UTC时区替换为系统默认时区
     *
     * @param utcCollectTime 聚合任务配置的采集时间
     * @return 修正后的采集时间
     */
    private static String calDailyAggCollectTime(String utcCollectTime) {
        // Example: a start time of 00:00 UTC becomes 00:00 in the system default zone, so with a
        // UTC+8 default the instant moves eight hours earlier while the local time stays midnight.
        ZonedDateTime zoneCollectTime = TimeUtils.parse(utcCollectTime);
        // 转为本地时区，时间不变
        ZonedDateTime fixDailyTime = zoneCollectTime.withZoneSameLocal(ZoneId.systemDefault());

        String localZeroDailyTime = TimeUtils.format(fixDailyTime);
        LOGGER.info("[TimeAgg.Output] fix daily aggregate collect time, input: {}, fixed: {}", utcCollectTime,
            fixDailyTime);
        return localZeroDailyTime;
    }

    /**
     * Takes effect only for resources whose aggregators are created after the call, since the flag
     * is read when a resource's list is first built.
     */
    public void setMaxMinAggEnable(boolean isMaxMinAggEnable) {
        this.isMaxMinAggEnable = isMaxMinAggEnable;
    }
}
