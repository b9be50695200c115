/*
 * Runs a consumer for one topic: configure, create, subscribe, poll on a schedule and commit
 * offsets. consumerConfig must run before getConsumerInstance, because the factory receives the
 * configs map as it stands. The poll task fetches DataParseService from the application context on
 * first use and hands it each batch of records. Offsets are committed manually because auto commit
 * is turned off.
 */
package com.huawei.ncepms.historydatahandle.mqclient;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.ncepms.pmdata.service.DataParseService;
import com.huawei.ncepms.utils.ErrorLog;
import com.huawei.ncepms.utils.InvAppContextAware;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 消费端操作类
 **/
public class ConsumerOperator {
    private static final Logger LOGGER = OssLogFactory.getLog(ConsumerOperator.class);

    /**
     * Seconds slept between checks for the application context.
     */
    private static final int PERIOD = 3;

    /**
     * 重试计数
     */
    private static final int DEFAULT_RETRY_COUNT = 50;

    /**
     * Period in seconds between starts of successive poll tasks.
     */
    private static final int KAFKA_POLL_WAIT_SECS = 9;

    private static final int MAX_POLL_RECORDS = 500;

    /**
     * 基准时间1000ms
     */
    private static final int ONE_SECOND = 1000;

    private final String topic;

    private final String groupName;

    /**
     * Empty until consumerConfig fills it. getConsumerInstance then passes it to the factory.
     */
    private final Map<String, Object> configs = new HashMap<>();

    @Autowired
    private DataParseService dataParseService;

    /**
     * 构造函数
     */
    public ConsumerOperator() {
        this.topic = "PMS_HistoryPerformanceData";
        this.groupName = "PMDataService.PMS_HistoryPerformanceData.Save";
    }

    /**
     * 构造函数
     *
     * @param groupName 消费组
     * @param topic 消费topic
     */
    public ConsumerOperator(String groupName, String topic) {
        LOGGER.info("init consumer group name : {} , topic : {}", groupName, topic);
        this.topic = topic;
        this.groupName = groupName;
    }

    /**
     * 配置消费端信息
     *
     * @param intervalTime 最大poll间隔时间
     */
    public void consumerConfig(int intervalTime) {
        // Auto commit is off, so offsets advance only through commitOffset or the rebalance
        // listener. Each poll returns at most 500 records.
        configs.put("max.poll.interval.ms", intervalTime);
        configs.put("max.poll.records", MAX_POLL_RECORDS);
        configs.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        configs.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        configs.put("group.id", groupName);
        configs.put("enable.auto.commit", false);
    }

    /**
     * 消息消费处理
     *
     * @param consumer 消费端实例
     */
    public void doReceive(IConsumer<?, ?> consumer) {
        // A single thread runs the task at once and then every 9 seconds. A run that overruns
        // delays the next run instead of overlapping it, so the consumer is used from one thread
        // only.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(() -> {
            try {
                // The bean is looked up once, after waiting for the context, and later runs reuse
                // it.
                if (dataParseService == null) {
                    waitForSpringBeanInit();
                    dataParseService = InvAppContextAware.getAppContext().getBean(DataParseService.class);
                }
                long beginTime = System.currentTimeMillis();
                LOGGER.debug("do poll task start at {}", beginTime);
                IConsumerRecords<?, ?> records = consumer.poll(ONE_SECOND);
                dataParseService.dataDistribute(records);
                long costTime = System.currentTimeMillis() - beginTime;
                LOGGER.warn("consumer poll message over, time cost : {}, poll size : {}!", costTime, records.count());
            } catch (Throwable e) {
                // Catching Throwable keeps a failed run from cancelling the schedule. An exception
                // escaping the task would stop all later runs.
                ErrorLog.errorLog(e);
            }
        }, 0, KAFKA_POLL_WAIT_SECS, TimeUnit.SECONDS);
    }

    /**
     * 获取消费端实例
     *
     * @return 获取kafka对接的消费端实例
     */
    public IConsumer<?, ?> getConsumerInstance() {
        IConsumer<?, ?> iCon = ConsumerFactory.getInstance().getConsumer(configs);
        // Retries once a second with no limit, so the caller blocks until the factory returns a
        // consumer. An interrupt is logged and the loop continues.
        while (iCon == null) {
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException e) {
                LOGGER.error("waiting for consumer create, sleep 1s, error cause : {}", e.getMessage());
            }
            LOGGER.warn("consumer is null retry");
            iCon = ConsumerFactory.getInstance().getConsumer(configs);
        }
        return iCon;
    }

    /**
     * 订阅主题
     *
     * @param consumer 消费端
     * @param currentOffsets 待提交offset
     */
    public void subscribeTopic(IConsumer<?, ?> consumer, Map<TopicPartition, OffsetAndMetadata> currentOffsets) {
        boolean subscribeSuccess = false;
        // Sleeps one second before each attempt, including the first, and repeats until subscribe
        // completes without MqException. The listener receives the caller's offsets map by
        // reference.
        while (!subscribeSuccess) {
            try {
                Thread.sleep(ONE_SECOND);
                consumer.subscribe(Collections.singletonList(topic), new ConsumerRebalanceListener(consumer, currentOffsets));
                subscribeSuccess = true;
            } catch (MqException e) {
                LOGGER.error("subscribe topic error : {}", e);
            } catch (InterruptedException e) {
                LOGGER.error("waiting for subscribe Topic, sleep 1s, error cause : {}", e.getMessage());
            }
        }
    }

    /**
     * 提交offset
     *
     * @param consumer 消费端
     * @param currOffset 待提交offset
     */
    public void commitOffset(IConsumer<?, ?> consumer, Map<TopicPartition, OffsetAndMetadata> currOffset) {
        // An empty map makes no commit call.
        if (!currOffset.isEmpty()) {
            consumer.commitSync(currOffset);
        }
    }

    private void waitForSpringBeanInit() {
        int retryCount = 0;
        // Stops after 51 sleeps of 3 seconds (153 seconds) even if the context is still absent.
        // The counter rises before each sleep and the check is 51 > 50.
        while (InvAppContextAware.getAppContext() == null) {
            try {
                ++retryCount;
                TimeUnit.SECONDS.sleep(PERIOD);
            } catch (InterruptedException e) {
                LOGGER.error("sleep error.", e);
            }
            if (retryCount > DEFAULT_RETRY_COUNT) {
                break;
            }
        }
        LOGGER.warn("init Consumer APP starting...");
    }
}
