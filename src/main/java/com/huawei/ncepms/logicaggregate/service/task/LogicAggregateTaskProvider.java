/*
 * Builds the aggregation tasks that a run will execute for logic aggregation instances.
 * generateTask stores the run time in currentTime and loads one slice of instances. For each
 * enabled instance it finds the latest collect time aligned to the instance's period, queues that
 * task as CURRENT, and queues earlier period-spaced times as SUPPLEMENT. A task is dropped when it
 * equals a stored history row or an entry already in its queue. The queues live in taskQueueMap,
 * which this class never clears, so repeated generateTask calls on one bean keep adding to them
 * and deduplicate against earlier runs; being prototype-scoped, each injection point gets its own
 * queues.
 */
package com.huawei.ncepms.logicaggregate.service.task;

import com.huawei.ncepms.common.constants.CollectionPeriod;
import com.huawei.ncepms.common.model.MonitorInstance;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggTaskConfigBean;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationTask;
import com.huawei.ncepms.logicaggregate.constants.LogicTaskType;
import com.huawei.ncepms.logicaggregate.service.LogicAggInstanceService;
import com.huawei.ncepms.logicaggregate.service.LogicAggregateHistoryService;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 逻辑资源聚合计算任务提供者
 */
@Component
@Scope(value = "prototype", proxyMode = ScopedProxyMode.DEFAULT)
public class LogicAggregateTaskProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggregateTaskProvider.class);
    /**
     * Set by generateTask and read by every time calculation and task constructor below, so
     * generateTask must run before any of them; until then it is null.
     */
    private ZonedDateTime currentTime;

    @Autowired
    private LogicAggInstanceService instanceService;

    @Autowired
    private LogicTaskConfigManager taskConfigManager;

    @Autowired
    private LogicAggregateHistoryService historyService;

    /**
     * One list per LogicTaskType, filled by initQueue in enum order, which LinkedHashMap keeps;
     * getTaskQueueMap hands out this same map.
     */
    private Map<LogicTaskType, List<LogicAggregationTask>> taskQueueMap = new LinkedHashMap<>();


    @PostConstruct
    public void initQueue() {
        // Creates an empty list for every task type, so readers of getTaskQueueMap see every key
        // even when no task of that type was produced.
        for (LogicTaskType taskType : LogicTaskType.values()) {
            taskQueueMap.put(taskType, new ArrayList<>());
        }
        LOGGER.debug("LogicAggregateTaskProvider bean init, hashcode: {}", this.hashCode());
    }

    /**
     * 为给定的聚合实例集合配置聚合任务
     * <p>
     * 最新一次聚合作为当前聚合任务，之前的聚合时间作为补充任务
     * </p>
     *
     * @param index          聚合实例清单索引
     * @param total          聚合实例清单长度
     * @param utcCurrentTime 当前时间
     */
    public void generateTask(int index, int total, ZonedDateTime utcCurrentTime) {
        LOGGER.warn("[Task.Provider] start generate task index:{}, total: {}, inputTime: {}", index, total,
                utcCurrentTime);
        this.currentTime = utcCurrentTime;
        // index and total are passed through unchanged to choose which part of the instance list
        // this provider handles.
        List<MonitorInstance> instances = instanceService.getMonitorAggInstByIndexTotal(index, total);
        LOGGER.warn("[Task.Provider] process instance number: {}", instances.size());
        for (MonitorInstance instance : instances) {
            generateInstanceTask(instance);
        }
        // 打印当前队列中的任务
        viewTasks();
        LOGGER.warn("[Task.Provider] end generate task index:{}, total: {}", index, total);
    }

    /**
     * 配置单个实例的聚合任务
     *
     * @param instance 监控聚合实例
     */
    private void generateInstanceTask(MonitorInstance instance) {
        LOGGER.warn("[Task.Provider] start generate task for instance: {}", instance);
        // 2. 获取实例聚合配置
        int granularity = instance.getPeriodMinute();
        // A missing config does not disable aggregation; only a present config with aggregation
        // switched off skips the instance.
        Optional<LogicAggTaskConfigBean> granConfig = taskConfigManager.getConfig(granularity);
        // 是否启用聚合
        if (granConfig.isPresent() && !granConfig.get().isAggregateEnabled()) {
            LOGGER.warn("[Task.Provider] Logic aggregate of granularity: {} is not enabled, skip it", granularity);
            return;
        }
        // With no config, no supplement tasks are made and priority falls back to
        // Integer.MAX_VALUE.
        int supplementTimes = granConfig.map(LogicAggTaskConfigBean::getSupplementTimes).orElse(0);
        int priority = granConfig.map(LogicAggTaskConfigBean::getPriority).orElse(Integer.MAX_VALUE);
        LOGGER.warn("[Task.Provider] task config, supplementTime:{}, priority: {}", supplementTimes, priority);

        // 3. 从数据库中拉取相关历史任务清单
        int latestNum = supplementTimes + 1;
        long logicId = instance.getLogicId();
        int pmsResTypeId = instance.getPmsResTypeId();
        List<LogicAggregationTask> histories = configHistory(logicId, pmsResTypeId, granularity, latestNum);

        // 4. 确定最近的一次聚合任务时间
        ZonedDateTime collectTime = configCollectTime(granularity);
        String strCollectTime = TimeUtils.format(collectTime);
        LOGGER.warn("[Task.Provider.Current] collect time is: {}", strCollectTime);

        // 5. 取最近的时间作为当前任务，放入当前队列
        LogicAggregationTask task =
                new LogicAggregationTask(pmsResTypeId, logicId, instance.getNeId(), granularity, strCollectTime,
                        priority, currentTime);

        // 6. 将该实例的最近一次聚合任务配置放入当前队列
        addTaskToQueue(task, histories, LogicTaskType.CURRENT);

        // 7. 向前补充任务，放入补偿队列
        for (int i = 0; i < supplementTimes; i++) {
            // Each supplement steps back one period from the previous time; for example,
            // granularity 15, supplementTimes 2 and collect time 10:15 give a current task at
            // 10:15 and supplements at 10:00 and 09:45.
            collectTime = collectTime.minusMinutes(granularity);
            strCollectTime = TimeUtils.format(collectTime);
            task = new LogicAggregationTask(pmsResTypeId, logicId, instance.getNeId(), granularity, strCollectTime,
                    priority, currentTime);
            addTaskToQueue(task, histories, LogicTaskType.SUPPLEMENT);
        }
    }

    private List<LogicAggregationTask> configHistory(long logicId, int pmsResTypeId, int granularity, int latestNum) {
        List<LogicAggregationTask> histories =
                historyService.queryLatestAggregation(logicId, pmsResTypeId, granularity, latestNum);
        // CollectionUtils.isEmpty also treats null as empty, and histories.get(0) is only read
        // when at least one row exists.
        if (CollectionUtils.isEmpty(histories)) {
            LOGGER.warn("[Task.Provider] queried task history empty!");
        } else {
            LOGGER.warn("[Task.Provider] queried task history size:{}!, latest history: {}", histories.size(),
                    histories.get(0));
        }
        return histories;
    }

    /**
     * Falls back to currentTime cut to the hour when the divisor search returns empty, which
     * happens for periods longer than one hour; for example, a 1440-minute period at 10:37 gives
     * 10:00.
     */
    private ZonedDateTime configCollectTime(int granularity) {
        // 默认按小时取整
        ZonedDateTime collectTime = currentTime.withMinute(0).withSecond(0).withSecond(0);
        Optional<ZonedDateTime> latestCollectTime = getLatestTimeOfMinuteDivisor(granularity);
        if (latestCollectTime.isPresent()) {
            collectTime = latestCollectTime.get();
        } else {
            LOGGER.warn("[Task.Provider.Current] latest collect time not found, use hourly-time: {}", collectTime);
        }
        return collectTime;
    }

    private void addTaskToQueue(LogicAggregationTask task, List<LogicAggregationTask> histories,
                                LogicTaskType taskType) {
        List<LogicAggregationTask> taskQueue = taskQueueMap.computeIfAbsent(taskType, key -> new ArrayList<>());
        // Duplicates are detected with List.contains, so LogicAggregationTask.equals decides them;
        // a task is checked only against the histories and the queue of its own type, not against
        // the other queue.
        if (histories.contains(task) || taskQueue.contains(task)) {
            LOGGER.debug("[Task.Provider] add task to queue failed for already in queue or history! task: {}", task);
        } else {
            taskQueue.add(task);
            LOGGER.warn("[Task.Provider] add task to queue! task: {}", task);
        }
    }

    /**
     * 获取某分钟周期的最近时间（忽略秒）
     * <p>
     * 从当前时间起向前最多两小时，查找分钟数能被周期整除、且距当前时间至少一个周期的最近时间。
     * 周期不在1分钟到1小时之间时返回空。
     * </p>
     *
     * @param divisor 周期长度（分钟）
     * @return 最近时间
     */
    private Optional<ZonedDateTime> getLatestTimeOfMinuteDivisor(int divisor) {
        // An empty result here makes configCollectTime use the hourly fallback.
        if (divisor < 1 || divisor > CollectionPeriod.ONE_HOUR.getValue()) {
            return Optional.empty();
        }

        // 忽略秒数
        ZonedDateTime endTime = currentTime.withSecond(0).withNano(0);
        ZonedDateTime foundTime = null;
        int searchHour = 2;
        int range = CollectionPeriod.ONE_HOUR.getValue() * searchHour;
        int minute;
        // Walks back one minute at a time, up to two hours, and stops at the first minute that is
        // a multiple of the divisor and at least one divisor back. For example, at 10:37:45 with
        // divisor 15, bias 15 gives 10:22, which is not a multiple, and bias 22 gives 10:15, which
        // is returned. With divisor 60 at 10:37, 10:00 is only 37 minutes back, so the search goes
        // on to 09:00 at bias 97.
        for (int bias = 0; bias <= range; bias++) {
            foundTime = endTime.minusMinutes(bias);
            minute = foundTime.getMinute();
            if (bias >= divisor && minute % divisor == 0) {
                break;
            }
        }
        if (foundTime == null) {
            return Optional.empty();
        }
        return Optional.of(foundTime);
    }

    /**
     * 查看聚合任务清单的信息
     */
    public void viewTasks() {
        LOGGER.warn("[Task.Provider] viewTask start");
        // Logs each type's queue size at warn level; the lists are walked to log single tasks only
        // when info logging is enabled.
        for (LogicTaskType taskType : LogicTaskType.values()) {
            List<LogicAggregationTask> taskQueue = taskQueueMap.get(taskType);
            if (taskQueue != null) {
                LOGGER.warn("[Task.Provider] {} task size: {}", taskType, taskQueue.size());
                if (LOGGER.isInfoEnabled()) {
                    taskQueue.forEach(task -> LOGGER.info("[Task.Provider] {} task: {}", taskType, task));
                }
            }
        }
        LOGGER.warn("[Task.Provider] viewTask end");
    }

    // 获取所有任务清单
    public Map<LogicTaskType, List<LogicAggregationTask>> getTaskQueueMap() {
        // Returns the internal map itself, so changes a caller makes to the queues are seen by
        // later duplicate checks in addTaskToQueue.
        return taskQueueMap;
    }
}
