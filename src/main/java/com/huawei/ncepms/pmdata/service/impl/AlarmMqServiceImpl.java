/*
 * Consumes alarm messages from a queue topic and clears stored alarms that were cleared manually.
 * A single-thread scheduler starts when the object is built and polls every 10 seconds, but it
 * does nothing until initMqAndTimer publishes a subscribed consumer. A record whose text contains
 * both the origin-system and manual-clear markers is parsed as a JSON array, and its category 2
 * entries go to alarmDataService.clearMqAlarm. Offsets of processed records are kept in
 * currentOffsets and committed synchronously when partitions are revoked. Auto-commit is off, and
 * each poll round ends with commit().
 */
package com.huawei.ncepms.pmdata.service.impl;

import com.alibaba.fastjson.JSON;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.ncepms.pmdata.pojo.AlarmClear;
import com.huawei.ncepms.pmdata.service.AlarmDataService;
import com.huawei.ncepms.pmdata.service.AlarmMqService;
import com.huawei.ncepms.utils.ErrorLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * clear alarm when receives message from kafka
 *
 */
@Component
public class AlarmMqServiceImpl implements AlarmMqService {
    private static final Logger LOGGER = OssLogFactory.getLog(AlarmMqServiceImpl.class);
    /**
     * Both flags are matched as raw substrings of the JSON text, so a space after the colon means
     * no match.
     */
    private static final String MANUAL_CLEAR_FLAG = "\"clearType\":3";
    private static final String SYSTEM_PMS_FLAG = "\"originSystem\":\"100\"";
    private static final int CLEAR_GATEGORY = 2;
    private static final int WAIT_TIME = 1000;
    /**
     * String keys and values, a fixed consumer group, and manual offset commits.
     */
    private static final Map<String, Object> CONFIGS = new HashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Written on the scheduler thread and read by the rebalance callback.
     */
    private final Map<TopicPartition, OffsetAndMetadata> currentOffsets = new HashMap<>();
    /**
     * volatile so the scheduler thread sees the consumer that initMqAndTimer sets on another
     * thread.
     */
    private volatile IConsumer<String, String> consumer;
    @Autowired
    private AlarmDataService alarmDataService;
    /**
     * Runs as a field initializer, so the timer starts during construction; ticks stay idle while
     * consumer is null.
     */
    final ScheduledFuture<?> handler = scheduler.scheduleAtFixedRate(() -> {
        try {
            if (this.consumer != null) {
                IConsumerRecords<String, String> records = this.consumer.poll(WAIT_TIME);
                for (IConsumerRecord<String, String> record : records.records()) {
                    String recordValue = record.value();
                    // Records without both markers are skipped, and their offsets are not put in
                    // currentOffsets.
                    if (recordValue.contains(SYSTEM_PMS_FLAG) && recordValue.contains(MANUAL_CLEAR_FLAG)) {
                        try {
                            doProcess(recordValue);
                            // Stores the next offset to read, e.g. a record at offset 41 stores
                            // 42.
                            currentOffsets.put(new TopicPartition(record.topic(), record.partition()),
                                    new OffsetAndMetadata(record.offset() + 1));
                        } catch (RuntimeException e) {
                            ErrorLog.errorLog(e);
                        }
                    }
                }
                this.consumer.commit();
            }
        } catch (Throwable e) {
            // Catching Throwable keeps the periodic task alive, since a scheduled task that throws
            // gets no further runs.
            ErrorLog.errorLog(e);
        }
    }, 0L, 10, TimeUnit.SECONDS);

    static {
        CONFIGS.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        CONFIGS.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        CONFIGS.put("group.id", "PMDataService.FMService_Forward_Alarm.TCA");
        CONFIGS.put("enable.auto.commit", false);
    }

    /**
     * clear alarm
     */
    private void doProcess(String kafkaStr) {
        // The whole record value must be a JSON array of clear entries.
        List<AlarmClear> jsonLst = JSON.parseArray(kafkaStr, AlarmClear.class);
        if (CollectionUtils.isNotEmpty(jsonLst)) {
            List<AlarmClear> list = new ArrayList<>();
            jsonLst.forEach(alarmClear -> {
                if (alarmClear.getCategory() == CLEAR_GATEGORY) {
                    list.add(alarmClear);
                }
            });
            // Called even when no entry has the clear category, passing an empty list.
            alarmDataService.clearMqAlarm(list);
        }
    }

    /**
     * create consumer and subscribe to the alarm topic
     */
    @Override
    public void initMqAndTimer() {
        // Blocks the caller: it retries getting a consumer every second until it gets one, then
        // retries subscribing every second until that succeeds. An interrupt is logged, and the
        // loop keeps retrying.
        IConsumer<String, String> newConsumer = this.consumer;
        while (newConsumer == null) {
            try {
                TimeUnit.SECONDS.sleep(1L);
                newConsumer = ConsumerFactory.getInstance().getConsumer(CONFIGS);
            } catch (InterruptedException e) {
                LOGGER.error("InterruptedException {}", e.getMessage());
            }
        }
        IConsumer<String, String> finalConsumer = newConsumer;
        String topicName = "FMService_Forward_Alarm";
        while (true) {
            try {
                TimeUnit.SECONDS.sleep(1L);
                finalConsumer.subscribe(Collections.singletonList(topicName), new IConsumerRebalanceListener() {
                    @Override
                    public void onPartitionsRevoked(Collection<TopicPartition> collection) {
                        // Commits the offsets stored for processed records before the partitions
                        // move to another member.
                        finalConsumer.commitSync(currentOffsets);
                    }

                    @Override
                    public void onPartitionsAssigned(Collection<TopicPartition> collection) {
                        LOGGER.info("onPartitionsAssigned");
                    }
                });
                // Set only after subscribe succeeds, so the scheduler never polls an unsubscribed
                // consumer.
                consumer = finalConsumer;
                return;
            } catch (MqException | InterruptedException e) {
                LOGGER.error("MqException {}", e.getMessage());
            }
        }
    }

    public ScheduledFuture<?> getHandler() {
        return handler;
    }

}
