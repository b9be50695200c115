/*
 * Runs one round of time aggregation. The provider generates tasks for the current UTC hour and
 * the slice given by index and total. publishTask then drains the provider's current and
 * supplement queues into one ordered, de-duplicated set. Each task is wrapped in a
 * TaskExecuteThread and submitted to a static two-thread pool that every instance of this
 * prototype bean shares. A worker runs the aggregator, then stores an AggregationTaskHistory with
 * the elapsed seconds through the history proxy, while cleanHistory separately deletes history
 * past a fixed age.
 */
package com.huawei.ncepms.aggregate.business;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.aggregate.dao.proxy.TimeAggHistoryProxy;
import com.huawei.ncepms.aggregate.model.TimeAggregationTask;
import com.huawei.ncepms.aggregate.pojo.AggregationTaskHistory;
import com.huawei.ncepms.aggregate.service.AggUserConfigService;
import com.huawei.ncepms.aggregate.service.TimeAggregator;
import com.huawei.ncepms.aggregate.service.task.AggregationTaskProvider;
import com.huawei.ncepms.aggregate.utils.AggThreadFactory;
import com.huawei.ncepms.common.utils.SpringBeanUtil;
import com.huawei.ncepms.pure.sdk.thread.SemaphoreThreadExecutor;
import com.huawei.ncepms.pure.sdk.thread.ThreadExecutor;
import com.huawei.ncepms.utils.TimeUtils;

import java.text.MessageFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

@Component
@Scope(value = "prototype", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class TimeAggregationBusiness {

    private static final Logger LOGGER = OssLogFactory.getLogger(TimeAggregationBusiness.class);

    /**
     * Passed to minusMinutes, so 120 * 60 = 7200 minutes, which keeps five days of history.
     */
    private static final int DEFAULT_AGED_MINUTE = 120 * 60;

    /**
     * 3,600,000 ms, one hour; it is both the pool's timeout argument and the threshold isTimeOut
     * compares against.
     */
    private static final int TASK_TIMEOUT_MILLIS = 60 * 60 * 1000;

    private static final int EXECUTE_THREAD_NUMBER = 2;

    /**
     * Static, so all bean instances share these two worker threads; the ExceptionHandler given to
     * the factory logs throwables that escape a worker thread.
     */
    private static final ThreadExecutor THREAD_POOL = new SemaphoreThreadExecutor(EXECUTE_THREAD_NUMBER,
            TASK_TIMEOUT_MILLIS,
            new AggThreadFactory("time-aggregate", "worker", new ExceptionHandler()));

    @Autowired
    private AggregationTaskProvider provider;

    @Autowired
    private TimeAggHistoryProxy aggHistoryProxy;

    @Autowired
    private AggUserConfigService userConfigService;

    /**
     * Snapshot read once in init and copied into every aggregator a worker creates; later config
     * changes are not seen by this instance.
     */
    private boolean isMinMaxEnabled;

    /**
     * init
     */
    @PostConstruct
    public void init() {
        isMinMaxEnabled = userConfigService.isMaxMinAggEnabled();
        // Logs 0 in place of the provider's hash code when injection left it null.
        LOGGER.debug("[TimeAgg.Business] TimeAggregationBusiness bean init, hashcode: {}, provider: {}",
                hashCode(),
                Optional.ofNullable(provider).map(Objects::hashCode).orElse(0));
    }

    /**
     * entry of used by aggregation task
     *
     * @param index index of task object
     * @param total total number of task object
     * @throws ServiceException throw exception if failed
     */
    public void startAggregation(Integer index, Integer total) throws ServiceException {
        LOGGER.warn("[TimeAgg.Business] start aggregation");
        // When aggregation is disabled nothing is generated or drained, so tasks already queued in
        // the provider stay there.
        if (!userConfigService.isAggEnabled()) {
            LOGGER.warn("[TimeAgg.Business] Time aggregation is not enabled!");
            return;
        }
        // get task need to handle
        ZonedDateTime startTimeOnHour = TimeUtils.getUtcCurrentTimeOnHour();
        // The same hour-aligned time feeds task generation and every worker, where isTimeOut
        // measures lateness from it.
        provider.generateTasks(index, total, startTimeOnHour);

        Set<TimeAggregationTask> taskSets = publishTask();
        // submit handle task
        int submitCount = 0;
        for (TimeAggregationTask aggregationTask : taskSets) {
            try {
                // A false result is treated as a timed-out submission: the loop stops and the
                // remaining tasks in the set are not run this round, even though publishTask has
                // already removed them from the provider's queues.
                boolean submitResult = THREAD_POOL.execute(new TaskExecuteThread(startTimeOnHour, aggregationTask));
                if (submitResult) {
                    submitCount++;
                    LOGGER.warn("[TimeAgg] submit task thread, submit-total: {}-{}", submitCount, taskSets.size());
                } else {
                    LOGGER.error("[TimeAgg] submit task  failed, time out!, left task dropped, "
                            + "submitted-total: {}-{}", submitCount, taskSets.size());
                    break;
                }
            } catch (InterruptedException e) {
                LOGGER.error("[TimeAgg] submite task interrupted, left task dropped, submitted-total: {}-{}",
                        submitCount, taskSets.size());
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
                break;
            }
        }
        LOGGER.warn("[TimeAgg.Business] end aggregation");
    }

    /**
     * publish task in provider
     * this method is combining tasks in current task queue and supplement task queue into one set
     *
     * @return task set
     */
    private Set<TimeAggregationTask> publishTask() {
        // LinkedHashSet keeps tasks in collection order, current before supplement within each
        // task type, and drops a task equal to one already added.
        Set<TimeAggregationTask> taskSets = new LinkedHashSet<>();
        provider.getTaskTypes().forEach(taskType -> {
            // A null queue means this task type has nothing pending and is skipped.
            Queue<TimeAggregationTask> inputQueue = provider.getCurrentTaskQueueMap().get(taskType);
            if (inputQueue != null) {
                LOGGER.warn("[TimeAgg.Business] {}.Curent add queue, size: {}", taskType, inputQueue.size());
                addTaskToSets(inputQueue, taskSets);
            }

            inputQueue = provider.getSupplementTaskQueueMap().get(taskType);
            if (inputQueue != null) {
                LOGGER.warn("[TimeAgg.Business] {}.Supplement add task queue, size: {}", taskType, inputQueue.size());
                addTaskToSets(inputQueue, taskSets);
            }
        });
        LOGGER.warn("[TimeAgg.Business] publish task size: {}", taskSets.size());
        return taskSets;
    }

    /**
     * transform queue to set
     *
     * @param taskSets     task set
     * @param inputQueue task queue
     */
    private void addTaskToSets(Queue<TimeAggregationTask> inputQueue, Set<TimeAggregationTask> taskSets) {
        // Polling empties the provider's queue, so each queued task is published at most once.
        while (CollectionUtils.isNotEmpty(inputQueue)) {
            // poll may return null if the queue has been drained in the meantime
            TimeAggregationTask task = inputQueue.poll();
            if (task != null) {
                taskSets.add(task);
            }
        }
    }

    /**
     * clean aged task history
     */
    public void cleanHistory() {
        ZonedDateTime current = TimeUtils.getUtcCurrentTime();
        // Example: run at 12:00 on day 10, the cutoff is 12:00 on day 5.
        ZonedDateTime cleanTime = current.minusMinutes(DEFAULT_AGED_MINUTE);
        LOGGER.warn("[Time.History.Clean] clean history start at {}, clean from: {}", current, cleanTime);
        aggHistoryProxy.deleteAggregationHist(cleanTime);
        LOGGER.warn("[Time.History.Clean] clean history ends");
    }

    /**
     * task thread solver
     */
    class TaskExecuteThread extends Thread {
        /**
         * Hour-aligned time of the round that submitted the task, used for the lateness check and
         * error reports.
         */
        private final ZonedDateTime startTime;

        private final TimeAggregationTask task;

        /**
         * Looked up fresh for each task, and given the outer instance's max/min flag.
         */
        private final TimeAggregator timeAggregator;

        /**
         * constructor
         *
         * @param startTime time the task was added
         * @param task task of aggregation
         */
        TaskExecuteThread(ZonedDateTime startTime, TimeAggregationTask task) {
            this.task = task;
            this.startTime = startTime;
            this.timeAggregator = SpringBeanUtil.getBean(TimeAggregator.class);
            this.timeAggregator.setMaxMinAggEnable(isMinMaxEnabled);
        }

        @Override
        public void run() {
            // Lateness is only logged; the task still executes.
            if (isTimeOut()) {
                LOGGER.error("[TimeAgg] time out! added time: {}, task: {}", startTime, task);
            }

            // Catching Throwable keeps worker errors from reaching the uncaught handler; a failure
            // inside aggregate skips the history insert.
            try {
                executeTasks();
            } catch (Throwable th) {
                String errorMsg = MessageFormat.format("[TimeAgg.Business.Worker] fatal error, thread: {0}", getName());
                LOGGER.error(errorMsg, th);
            }
        }

        private void executeTasks() {
            LOGGER.warn("[TimeAgg.Business.Worker] execute tasks start");
            Instant taskStartTime = Instant.now();
            timeAggregator.aggregate(task);
            // Whole seconds, truncated: a 90.7 s run records 90.
            long cost = Duration.between(taskStartTime, Instant.now()).getSeconds();
            AggregationTaskHistory history = AggregationTaskHistory.fromTask(task, cost);
            LOGGER.warn("[TimeAgg.History] create history: {}", history);
            aggHistoryProxy.insertAggregationHistory(history);
            LOGGER.warn("[TimeAgg.Business.Worker] execute tasks of indGroupId: {} ends, cost: {}s",
                    task.getIndicatorGroupId(), cost);
        }

        private boolean isTimeOut() {
            // Both ends are hour-aligned, so a task from the 10:00 round that runs at 10:59 gives
            // 0 ms and is not late, while one that runs at 11:05 gives 3,600,000 ms and is.
            ZonedDateTime nowTime = TimeUtils.getUtcCurrentTimeOnHour();
            long durationMillis = Duration.between(startTime, nowTime).toMillis();
            return durationMillis >= TASK_TIMEOUT_MILLIS;
        }

        public ZonedDateTime getStartTime() {
            return startTime;
        }

        public TimeAggregationTask getTask() {
            return task;
        }
    }

    /**
     * Logs any throwable that ends a pool thread, and adds the start time and task when that
     * thread is a TaskExecuteThread.
     */
    static class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("[TimeAgg] exception happens, thread: ").append(thread.getName());
            if (thread instanceof TaskExecuteThread) {
                TaskExecuteThread executeThread = (TaskExecuteThread) thread;
                msgBuilder.append(", startAt: ")
                        .append(executeThread.getStartTime())
                        .append(", task: ")
                        .append(executeThread.getTask());
            }
            LOGGER.error(msgBuilder.toString(), th);
        }
    }
}
