/*
 * Runs one logic aggregation round: the task provider builds tasks for this collector slot and
 * start time, the tasks are ordered and handed to a shared pool of three workers, and each worker
 * aggregates one task and records its history. startAggregation must call provider.generateTask
 * before publishTask, since publishTask reads the queue map the provider filled. Submission
 * returns without waiting for the workers, and failures inside a task are logged, not thrown to
 * the caller.
 */
package com.huawei.ncepms.logicaggregate.business;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.aggregate.utils.AggThreadFactory;
import com.huawei.ncepms.common.utils.SpringBeanUtil;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationHistory;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationTask;
import com.huawei.ncepms.logicaggregate.constants.LogicTaskType;
import com.huawei.ncepms.logicaggregate.service.LogicAggregateHistoryService;
import com.huawei.ncepms.logicaggregate.service.task.LogicAggregateTaskProvider;
import com.huawei.ncepms.logicaggregate.service.task.LogicAggregator;
import com.huawei.ncepms.pure.sdk.thread.SemaphoreThreadExecutor;
import com.huawei.ncepms.pure.sdk.thread.ThreadExecutor;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * 逻辑聚合业务层
 */
@Component
@Scope(value = "prototype", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class LogicAggregationBusiness {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogicAggregationBusiness.class);

    /**
     * Passed to the executor as its timeout in milliseconds, 300000 ms being five minutes; a false
     * return from execute is logged as the submit timing out.
     */
    private static final int TASK_TIMEOUT_MILLIS = 300000;

    private static final int EXECUTE_THREAD_NUMBER = 3;

    /**
     * Static, so every instance of this prototype-scoped bean shares the same three workers and
     * the cap holds across all rounds; the factory's handler only logs exceptions that escape a
     * worker.
     */
    private static final ThreadExecutor THREAD_POOL = new SemaphoreThreadExecutor(EXECUTE_THREAD_NUMBER,
        TASK_TIMEOUT_MILLIS, new AggThreadFactory("logic-aggregate", "worker",
        (td, th) -> LOGGER.error("[Logic.Business] uncaught exception {} in thread: {}", th.getMessage(), td.getName())
    ));

    @Autowired
    private LogicAggregateTaskProvider provider;

    @Autowired
    private LogicAggregateHistoryService historyService;

    @PostConstruct
    public void init() {
        LOGGER.debug("LogicAggregationBusiness bean init, hashcode: {}, provider: {}", this.hashCode(),
            Optional.ofNullable(provider).map(Objects::hashCode).orElse(0));
    }

    /**
     * 逻辑聚合整体流程
     */
    public void startAggregation(ZonedDateTime startTime, Integer index, Integer total) throws ServiceException {
        LOGGER.warn("[Logic.Business] start logic aggregation");
        // 1. 拉取任务
        provider.generateTask(index, total, startTime);
        // 2. 按优先级排序后发布任务
        Set<LogicAggregationTask> taskSets = publishTask();
        int submitCnt = 0;
        for (LogicAggregationTask logicAggTask : taskSets) {
            // 如果任务已超时则跳过本次执行
            if (logicAggTask.isTimeOut()) {
                // Timed-out tasks are skipped before submission and are not counted in submitCnt.
                LOGGER.warn("[Logic.Business] Task timeout! {}", logicAggTask);
                continue;
            }
            try {
                LOGGER.warn("[Logic.Business] sumbit task: {}, submit-left: {}-{}", logicAggTask, submitCnt,
                    taskSets.size());
                boolean submitRet = THREAD_POOL.execute(() -> executeTasks(logicAggTask));
                // When execute returns false the task is only logged, not retried, and the loop
                // moves on to the next task.
                if (!submitRet) {
                    LOGGER.error("[Logic.Business] submit task time out, thread pool is full");
                }
            } catch (InterruptedException e) {
                LOGGER.error("submit logic aggregate task interrupted!", e);
                // Restores the interrupt flag for the caller and stops submitting; tasks already
                // handed to the pool keep running.
                Thread.currentThread().interrupt();
                break;
            }
            submitCnt += 1;
        }
        LOGGER.warn("[Logic.Business] end logic aggregation");
    }

    private Set<LogicAggregationTask> publishTask() {
        if (MapUtils.isEmpty(provider.getTaskQueueMap())) {
            LOGGER.warn("[Logic.Business] task list is empty");
            return new HashSet<>();
        }

        // LinkedHashSet keeps insertion order, so iteration gives all CURRENT tasks before any
        // SUPPLEMENT task, each group in ascending priority: CURRENT priorities 3 and 1 with
        // SUPPLEMENT priority 2 come out as 1, 3, 2. A task equal to one already added is dropped.
        Set<LogicAggregationTask> taskSets = new LinkedHashSet<>();

        for (LogicTaskType taskType : LogicTaskType.values()) {
            List<LogicAggregationTask> rawTaskList = provider.getTaskQueueMap().get(taskType);
            if (CollectionUtils.isEmpty(rawTaskList)) {
                LOGGER.warn("[Logic.Business] tasks of : {} is empty!", taskType);
                continue;
            }
            // 按照任务优先级排列
            rawTaskList.stream()
                .sorted(Comparator.comparing(LogicAggregationTask::getPriority))
                .forEach(taskSets::add);
        }
        LOGGER.warn("[Logic.Business] publish task size: {}", taskSets.size());
        LOGGER.info("[Logic.Business] publish task list: {}", taskSets);
        return taskSets;
    }

    private void executeTasks(LogicAggregationTask logicAggTask) {
        LOGGER.warn("[Logic.Business] execute tasks start");
        try {
            Instant startTime = Instant.now();
            LogicAggregator aggregator = SpringBeanUtil.getBean(LogicAggregator.class);
            aggregator.aggregate(logicAggTask);
            // getSeconds truncates, so a run of 2.9 seconds is recorded as 2.
            long costTime = Duration.between(startTime, Instant.now()).getSeconds();
            LogicAggregationHistory history = LogicAggregationHistory.fromTask(logicAggTask, costTime);
            historyService.insertAggregationHistory(history);
        } catch (Throwable th) {
            LOGGER.error("[Logic.Business] error happens when execute task: {}", logicAggTask);
            LOGGER.error("[Logic.Business] error is: ", th);
        }
        LOGGER.warn("[Logic.Business] execute tasks end");
    }
}
