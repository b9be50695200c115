/*
 * After injection, starts three schedulers that call the KPI, aggregation and alarm services every
 * second. It also starts the alarm MQ setup on a background thread. Each TimeTaskFactory owns a
 * one-thread scheduler and chooses its service call by queue name inside the repeating task.
 */
package com.huawei.ncepms.pmdata.config;

import com.huawei.ncepms.pmdata.service.AlarmInfoService;
import com.huawei.ncepms.pmdata.service.AlarmMqService;
import com.huawei.ncepms.pmdata.service.DataAggService;
import com.huawei.ncepms.pmdata.service.DataReportService;
import com.huawei.ncepms.utils.ErrorLog;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * kpi、聚合与告警任务定时
 *
 */
@Component
public class TimeTaskManager {
    private static final String DATA_AGG = "aggregate";

    private static final String DATA_KPI = "kpi";

    private static final String DATA_TCA = "alarm";

    @Autowired
    private DataReportService dataReportService;

    @Autowired
    private DataAggService dataAggService;

    @Autowired
    private AlarmInfoService alarmInfoService;

    @Autowired
    private AlarmMqService alarmMqService;

    /**
     * 启动定时任务线程
     */
    @PostConstruct
    public void timingInit() {
        // The factories are not stored, and nothing in this class cancels their schedules.
        Arrays.asList(DATA_KPI, DATA_AGG, DATA_TCA).forEach(name -> new TimeTaskFactory(name));
        ExecutorService mqInitExecutor = Executors.newSingleThreadExecutor();
        // Runs on a separate thread so timingInit does not wait for MQ setup; shutdown lets this
        // one task finish, then ends the thread.
        mqInitExecutor.execute(() -> alarmMqService.initMqAndTimer());
        mqInitExecutor.shutdown();
    }

    /**
     * 定时任务工厂类，每秒执行一次对应队列的任务
     */
    class TimeTaskFactory {
        private final ScheduledExecutorService scheduler;

        /**
         * Handle to the repeating schedule; cancelling it stops this queue's runs.
         */
        final ScheduledFuture<?> handler;

        private String queueName;

        TimeTaskFactory(String beanName) {
            // One thread per queue, so a run longer than a second delays the next run of that
            // queue but never overlaps it.
            scheduler = Executors.newScheduledThreadPool(1);
            // 队列名须在首次调度前设置
            setQueueName(beanName);
            // The inner class reaches the outer bean's injected services, already set because this
            // runs from @PostConstruct.
            handler = scheduler.scheduleAtFixedRate(() -> {
                try {
                    switch (getQueueName()) {
                        case DATA_AGG:
                            dataAggService.timeTask();
                            break;
                        case DATA_KPI:
                            dataReportService.timeTaskKpi();
                            break;
                        case DATA_TCA:
                            alarmInfoService.timeTaskTca();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    ErrorLog.errorLog(e);
                }
            }, 0, 1, TimeUnit.SECONDS);
        }

        public ScheduledFuture<?> getHandler() {
            return handler;
        }

        public String getQueueName() {
            return queueName;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }
    }
}
