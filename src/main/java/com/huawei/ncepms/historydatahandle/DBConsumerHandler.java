/*
 * Owns one consumer for the history performance data topic, set up during construction in a fixed
 * order: poll settings, then consumer creation, then topic subscription with a rebalance listener.
 * recieveData starts a thread that runs the inherited polling loop. commitOffset commits offsets
 * through the shared currentOffsets map.
 */
package com.huawei.ncepms.historydatahandle;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.ncepms.historydatahandle.mqclient.ConsumerOperator;
import com.huawei.ncepms.utils.PMSDataUncheckExceptionHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 传送数据消费端，借助消费端操作类
 **/
public class DBConsumerHandler extends ConsumerOperator {
    private static final Logger LOGGER = OssLogFactory.getLog(DBConsumerHandler.class);

    private static final String GROUPNAME = "PMDataService.PMS_HistoryPerformanceData.save";

    private static final String TOPIC = "PMS_HistoryPerformanceData";

    /**
     * 720000 ms is twelve minutes, used as the maximum poll interval.
     */
    private static final int TWELVE_MINUTS = 720000;

    private static final DBConsumerHandler INSTANCE = new DBConsumerHandler();

    /**
     * This map object is handed to the rebalance listener, so the listener sees whatever is staged
     * here.
     */
    private final Map<TopicPartition, OffsetAndMetadata> currentOffsets = new ConcurrentHashMap<>();

    private IConsumer<?, ?> consumer;

    /**
     * 构造函数
     */
    public DBConsumerHandler() {
        super(GROUPNAME, TOPIC);
        // Blocks until a consumer exists and is subscribed, because both steps retry in loops.
        init();
    }

    /**
     * 获得DBConsumerHandler实例
     *
     * @return DBConsumerHandler实例
     */
    public static synchronized DBConsumerHandler getInstance() {
        return INSTANCE;
    }

    private void init() {
        consumerConfig(TWELVE_MINUTS);
        consumer = getConsumerInstance();
        subscribeTopic(consumer, currentOffsets);
    }

    /**
     * 启动接收数据线程
     */
    public void recieveData() {
        Thread thread = new Thread(() -> doReceive(consumer));
        thread.setName("kafkaDeme-consumer-kafka-save");
        thread.setUncaughtExceptionHandler(new PMSDataUncheckExceptionHandler());
        thread.start();
    }

    /**
     * 提交一个map数据
     *
     * @param currOffset 待提交的offset
     */
    public void commitOffset(Map<TopicPartition, OffsetAndMetadata> currOffset) {
        // Offsets are staged, committed synchronously, then cleared. An empty argument commits
        // nothing.
        if (!currOffset.isEmpty()) {
            currentOffsets.putAll(currOffset);
            commitOffset(consumer, currentOffsets);
            LOGGER.info("add offset : {} to Commit", currentOffsets);
            currentOffsets.clear();
        }
    }
}
