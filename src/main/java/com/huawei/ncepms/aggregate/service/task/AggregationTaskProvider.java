/*
 * Builds the time aggregation tasks for one shard and one hour. generateTasks records the shard
 * and time and fetches that shard's indicator groups. For each config in priority order, it
 * matches the groups to the supported source periods. For every matched group it then checks a
 * current-slot task and a number of earlier supplement tasks against the latest history rows.
 * Tasks missing from history go into per-type queues, with current and supplement tasks kept
 * apart, and callers read them through the getters after generateTasks returns; the queues and the
 * type set are never cleared, so repeated calls on one instance add to them.
 */
package com.huawei.ncepms.aggregate.service.task;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.aggregate.dao.proxy.IndicatorProxy;
import com.huawei.ncepms.aggregate.dao.proxy.TimeAggHistoryProxy;
import com.huawei.ncepms.aggregate.model.AggregationRef;
import com.huawei.ncepms.aggregate.model.TimeAggregationTask;
import com.huawei.ncepms.aggregate.pojo.MonitorIndicatorGroup;
import com.huawei.ncepms.aggregate.utils.AggregationUtils;
import com.huawei.ncepms.common.constants.CollectionPeriod;

import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * 聚合任务生成器
 */
@Component
@Scope(value = "prototype", proxyMode = ScopedProxyMode.DEFAULT)
public class AggregationTaskProvider {
    private static final Logger LOGGER = OssLogFactory.getLogger(AggregationTaskProvider.class);

    @Autowired
    private IndicatorProxy indicatorProxy;

    @Autowired
    private TimeAggHistoryProxy aggregationProxy;

    /**
     * Shard index and total for this run; generateTasks sets it, and every history query and task
     * built by generateIndGroupTask reads it.
     */
    private AggregationRef taskRef;

    /**
     * 当前时间的当前小时
     */
    private ZonedDateTime curTimeOnHour;

    /**
     * 当前时间的零点
     */
    private ZonedDateTime curTimeOnDay;

    /**
     * 当前时间点要处理的任务，按类型划分队列
     */
    private Map<String, Queue<TimeAggregationTask>> currentTaskQueueMap = new LinkedHashMap<>();

    /**
     * 需要补偿的任务，按类型划分队列
     */
    private Map<String, Queue<TimeAggregationTask>> supplementTaskQueueMap = new LinkedHashMap<>();

    /**
     * 本次生产的任务类型列表
     */
    private Set<String> taskTypes = new LinkedHashSet<>();

    @PostConstruct
    public void initQueue() {
        LOGGER.debug("AggregationTaskProvider bean init, hashcode: {}", this.hashCode());
    }

    public void generateTasks(int taskIndex, int taskTotal, ZonedDateTime curTimeHour) throws ServiceException {
        LOGGER.warn("[Task-Provider] start generate task, current time on hour is {}", curTimeHour);
        taskRef = new AggregationRef(taskIndex, taskTotal);
        // Validation happens before the time fields are set, so a rejected ref stops the run
        // before any group is fetched.
        AggregationUtils.requireValidRef(taskRef);
        this.curTimeOnHour = curTimeHour;
        // Only the hour is set to zero and the rest of the given time is kept, so this marks the
        // start of the day when the input is already on the hour.
        this.curTimeOnDay = curTimeHour.withHour(0);

        Set<MonitorIndicatorGroup> indicatorGrps = indicatorProxy.getMonitorIndGrpIdByIndex(taskRef);
        // With no groups for this shard the method returns before reading config, so no queue is
        // filled and an empty config goes unreported.
        if (CollectionUtils.isEmpty(indicatorGrps)) {
            LOGGER.warn("[Task-Provider] no indicator group need to process for ref: {}", taskRef);
            return;
        }

        // readTaskConfig throws when no config is loaded, aborting the run before any task is
        // queued.
        Collection<AggTaskConfigBean> taskConfigs = readTaskConfig();
        generatorConfigTasks(indicatorGrps, taskConfigs);

        LOGGER.warn("[Task-Provider] end generate task");
        viewTasks();
    }

    private Collection<AggTaskConfigBean> readTaskConfig() throws ServiceException {
        LOGGER.info("[Task-Provider] start reading task config");
        // getConfigMap reloads the file when its map is empty; values come back in priority order
        // because the map keeps insertion order.
        Map<String, AggTaskConfigBean> configMap = TaskConfigManager.getInstance().getConfigMap();
        if (MapUtils.isEmpty(configMap)) {
            LOGGER.error("[Task-Provider] No configurated time aggregation task exists");
            throw new ServiceException("No configurated time aggregation task exists");
        }
        LOGGER.info("[Task-Provider] config size: {}", configMap.size());
        return configMap.values();
    }

    /**
     * 依据配置，生成相应的聚合任务
     */
    private void generatorConfigTasks(Set<MonitorIndicatorGroup> indicatorGrps,
                                      Collection<AggTaskConfigBean> taskConfigs) {
        for (AggTaskConfigBean config : taskConfigs) {
            String taskType = config.getAggregateType();
            // The type is recorded even when the config is disabled or has no periods, so
            // taskTypes can name types that have no queue.
            this.taskTypes.add(taskType);
            if (!config.isAggregateEnabled()) {
                LOGGER.warn("[Task-Provider-{}] aggregate not enabled, skip!", taskType);
                continue;
            }

            LOGGER.warn("[Task-Provider-{}] start to produce tasks!", taskType);
            List<Integer> fromPeriods = config.getSupportedPeriods();
            if (CollectionUtils.isEmpty(fromPeriods)) {
                LOGGER.warn("[Task-Provider-{}] there no supported period, continue!", taskType);
                continue;
            }
            // 由大粒度开始聚合，所以此处进行从大向小的排序
            fromPeriods = fromPeriods.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());

            // When this equals ALWAYS_AGGREGATE_PERIOD, groups whose collect period is not
            // supported are still aggregated, once from each supported period.
            Integer alwaysAgg = config.getAlwaysAggregatePeriod();
            // 必须使用linked Set，后面的领域内回生成一些任务需要与其原先保持排放顺序
            Set<MonitorIndicatorGroup> taskGroups = new LinkedHashSet<>();

            // With sorted periods [60, 15, 5], a group collected every 60 minutes is kept as is,
            // while one collected every minute is kept only when the switch is on, as three copies
            // with periods 60, 15 and 5.
            for (MonitorIndicatorGroup group : indicatorGrps) {
                if (fromPeriods.contains(group.getCollectPeriod())) {
                    taskGroups.add(group);
                } else if (TaskConfigManager.ALWAYS_AGGREGATE_PERIOD.equals(alwaysAgg)) {
                    // 指标组采样周期不在聚合范围内，单开关打开后，将采样周期替换为可处理周期，使之一定能够聚合
                    fromPeriods.forEach(fromPeriod -> {
                        // A copy is changed instead of the group itself, so the shared group keeps
                        // its real collect period for the configs checked after this one.
                        MonitorIndicatorGroup fixGroup = new MonitorIndicatorGroup();
                        BeanUtils.copyProperties(group, fixGroup);
                        fixGroup.setCollectPeriod(fromPeriod);
                        taskGroups.add(fixGroup);
                    });
                } else {
                    LOGGER.warn("[Task-Provider-{}] skip this group since collect Period not supported {}",
                            taskType, group);
                }
            }

            taskGroups.forEach(group -> generateIndGroupTask(config, group));
        }
    }

    /**
     * 利用配置的类型信息和本次配置下，某个指标分组已存在的历史记录，生成本次需要进行的聚合任务
     */
    private void generateIndGroupTask(AggTaskConfigBean config, MonitorIndicatorGroup groupInfo) {
        // The target granularity in minutes is the step between supplement slots and also picks
        // the time base below.
        Integer toPeriodMinute = config.getGranularityMinute();
        String taskType = config.getAggregateType();

        LOGGER.info("[Task-Provider-{}] generate task for {}", taskType, groupInfo);
        ZonedDateTime curTime = this.curTimeOnHour;
        // Targets of a day or longer are aligned on the day value, shorter ones on the hour.
        if (toPeriodMinute >= CollectionPeriod.ONE_DAY.getValue()) {
            curTime = this.curTimeOnDay;
        }

        Integer supplementTimes = getSupplementTimes(config);
        // One row more than the supplement count covers the current slot plus every supplement
        // slot; 3 supplements ask for the latest 4 rows.
        Integer queryLimit = supplementTimes + 1;

        Integer indiGrpId = groupInfo.getIndicatorGroupId();
        Integer resTypeId = groupInfo.getPmsResTypeId();
        Integer fromPeriodMinute = groupInfo.getCollectPeriod();
        // 获取最新的几次聚合记录，以联合唯一键的方式返回
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("indicatorGroupId", indiGrpId);
        paramMap.put("pmsResTypeId", resTypeId);
        paramMap.put("fromGranularity", fromPeriodMinute);
        paramMap.put("toGranularity", toPeriodMinute);
        paramMap.put("index", taskRef.getIndex());
        paramMap.put("total", taskRef.getTotal());
        paramMap.put("latestNum", queryLimit);
        // Rows are matched below with List.contains, that is by TimeAggregationTask equals.
        List<TimeAggregationTask> taskHistories = aggregationProxy.queryLatestAggregation(paramMap);
        if (!taskHistories.isEmpty()) {
            LOGGER.info("[Task-Provider-{}] latest history: {} ", taskType, taskHistories.get(0));
        }

        // 当前任务判断
        TimeAggregationTask task = new TimeAggregationTask(resTypeId, indiGrpId, fromPeriodMinute, toPeriodMinute,
                curTime, taskRef);
        // A task already in history is not queued again; the supplement loop runs either way.
        if (!taskHistories.contains(task)) {
            addTaskToQueue(task, taskType, currentTaskQueueMap);
        } else {
            LOGGER.warn("[Task-Provider-{}] current task exist in history!!!, skip it {}", taskType, task);
        }

        // 补偿任务判断
        LOGGER.info("[Task-Provider-{}] generate supplement tasks, supplementTime:{}", taskType, supplementTimes);
        for (int i = 0; i < supplementTimes; i++) {
            // Each pass steps one target period back; with a 60 minute target at 10:00 and 3
            // supplements the slots are 09:00, 08:00 and 07:00, each queued only if missing from
            // history.
            curTime = curTime.minusMinutes(toPeriodMinute);
            task = new TimeAggregationTask(resTypeId, indiGrpId, fromPeriodMinute, toPeriodMinute, curTime, taskRef);
            if (!taskHistories.contains(task)) {
                addTaskToQueue(task, taskType, supplementTaskQueueMap);
            }
        }
    }

    private void addTaskToQueue(TimeAggregationTask task, String taskType,
                                Map<String, Queue<TimeAggregationTask>> queueMap) {
        // Queues are created on first use, so a type with no missing tasks has no entry in the
        // map.
        if (!queueMap.keySet().contains(taskType)) {
            queueMap.put(taskType, new LinkedBlockingQueue<>());
        }
        Queue<TimeAggregationTask> typeTaskQueue = queueMap.get(taskType);
        // A LinkedBlockingQueue built without a capacity is bounded by Integer.MAX_VALUE, so offer
        // fails only at that size.
        if (!typeTaskQueue.offer(task)) {
            LOGGER.warn("[Task-Provider-{}] add task to queue failed!", taskType);
        }
    }

    /**
     * 通过日志查看本次被生成的所有任务
     */
    public void viewTasks() {
        LOGGER.info("[Task-Provider] viewTasks start");
        // Only types with a current queue are visited, so supplement tasks of a type whose current
        // task was skipped are not logged.
        Set<String> taskTypeSet = this.currentTaskQueueMap.keySet();
        taskTypeSet.forEach(type -> {
            Queue<TimeAggregationTask> taskQueues = this.currentTaskQueueMap.get(type);
            if (CollectionUtils.isEmpty(taskQueues)) {
                LOGGER.warn("[Task-Provider-{}] Current task queue is empty or null", type);
            } else {
                taskQueues.forEach(task -> LOGGER.info("[Task-Provider-{}] Current task: {}", type, task));
            }
            Queue<TimeAggregationTask> suppTaskQueues = this.supplementTaskQueueMap.get(type);
            if (CollectionUtils.isEmpty(suppTaskQueues)) {
                LOGGER.warn("[Task-Provider-{}] Current task queue is empty or null", type);
            } else {
                suppTaskQueues.forEach(task -> LOGGER.info("[Task-Provider-{}] Supplement task: {}", type, task));
            }
        });
        LOGGER.info("[Task-Provider] viewTasks end");
    }

    /**
     * Clamps the count into 0 to MAX_SUPPLEMENT_TIMES: null, 0 or negative give 0, 5 stays 5, and
     * 500 becomes 120.
     */
    private static int getSupplementTimes(AggTaskConfigBean configBean) {
        if (configBean == null) {
            return 0;
        }
        Integer supplementTimes = configBean.getSupplementTimes();
        if (supplementTimes == null || supplementTimes < 1) {
            supplementTimes = 0;
        }
        if (supplementTimes > TaskConfigManager.MAX_SUPPLEMENT_TIMES) {
            supplementTimes = TaskConfigManager.MAX_SUPPLEMENT_TIMES;
        }
        return supplementTimes;
    }

    /**
     * Returns the live map, so draining its queues changes this provider's state.
     */
    public Map<String, Queue<TimeAggregationTask>> getCurrentTaskQueueMap() {
        return currentTaskQueueMap;
    }

    public Map<String, Queue<TimeAggregationTask>> getSupplementTaskQueueMap() {
        return supplementTaskQueueMap;
    }

    /**
     * Includes disabled and period-less types as well as those that produced tasks.
     */
    public Set<String> getTaskTypes() {
        return taskTypes;
    }
}
