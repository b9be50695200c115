/*
 * Listens on the "snbcerts_change" message topic and calls runTask for each service id in a
 * message that belongs to this instance's list. consumeCertRhmMessage hands one job to a static
 * pool of four threads shared by all instances. The job builds the consumer config, creates the
 * consumer, subscribes, and then polls forever, committing after each poll. The consumer, config
 * map and offset map belong to one instance. Each started job never returns normally, so it holds
 * a pool thread for good. A fifth concurrent job waits in the unbounded queue.
 */
package com.huawei.ncepms.common.sslcert.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.ncepms.common.model.AffectedService;
import com.huawei.ncepms.common.model.AffectedServiceInfo;
import com.huawei.ncepms.common.sslcert.service.cmd.CommThreadFactory;
import com.uframe.restcbb.util.JsonUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 调用rhm，更新公司证书的task组件
 */
public class UpdateCertsRHMThread implements UpdateCertTask {

    private static final OssLog LOG = OssLogFactory.getLogger(UpdateCertsRHMThread.class);

    /**
     * Passed as the wait argument of every consumer.poll call.
     */
    private static final int CONSUMER_PULL_TIMEOUT = 500;

    /**
     * Used as both the core and the maximum size, so the pool never grows past four threads.
     */
    private static final int MAX_CONCURRENT_THREAD_SIZE = 4;

    private static final Long KEEP_ALIVE_TIME = 300L;

    /**
     * Delay in milliseconds before a consumer in the MisaRaAdapter group is set up.
     */
    private static final int WAIT_NGINX_TIME = 60000;

    /**
     * Per-instance fields set by the constructor. Pool threads read the values of their own
     * instance.
     */
    private List<String> serviceIds;

    /**
     * Used as the consumer group id, and also to decide whether to wait first.
     */
    private String groupId;

    /**
     * Shared by every instance. The queue has no bound, so jobs beyond four wait instead of being
     * rejected.
     */
    private static final ExecutorService CONSUMER_THREAD_POOL =
            new ThreadPoolExecutor(MAX_CONCURRENT_THREAD_SIZE, MAX_CONCURRENT_THREAD_SIZE, KEEP_ALIVE_TIME,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new CommThreadFactory("cert-update"));

    /**
     * Assigned on the pool thread by createConsumer, which returns only once this is non-null.
     */
    private IConsumer consumer;

    /**
     * Kafka consumer config map
     */
    private final Map<String, Object> configs = new HashMap<>();

    /**
     * Holds the next offset to read for each partition. consumerData fills it and the rebalance
     * listener commits it.
     */
    private final Map<TopicPartition, OffsetAndMetadata> currentOffsets = new HashMap<>();

    /**
     * Only stores the arguments. Nothing is consumed until consumeCertRhmMessage is called.
     */
    public UpdateCertsRHMThread(List<String> serviceIds, String groupId) {
        this.setServiceIds(serviceIds);
        this.setGroupId(groupId);
    }

    private void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setServiceIds(List<String> serviceIds) {
        this.serviceIds = serviceIds;
    }

    /**
     * 启动一个线程接受Kafka的证书信息
     *
     */
    public void consumeCertRhmMessage() {
        LOG.info("UpdateCertsRHMThread: enter consumeRhmMessage");
        // Returns at once. Config, consumer creation and polling all run on a pool thread.
        CONSUMER_THREAD_POOL.execute(() -> {
            try {
                try {
                    // Only the MisaRaAdapter group waits 60000 ms before consuming. If
                    // interrupted, it logs and carries on without the full wait.
                    if (groupId.equals("MisaRaAdapter")) {
                        Thread.sleep(WAIT_NGINX_TIME);
                    }
                } catch (InterruptedException e) {
                    LOGGER.error(e.getMessage());
                }
                LOG.warn("UpdateCertsRHMThread_consumeRhmMessage_Thread");
                final String groupIdStr = groupId;
                this.consumerConfig(groupIdStr);
                this.doReceive();
                LOG.warn("UpdateCertsRHMThread_consumeRhmMessage_Thread_doReceive");
            } finally {
                // This is reached only when the job ends through an uncaught exception, because
                // consumerData never returns.
                LOG.error("a new rhm thread");
            }
        });
        LOG.info("UpdateCertsRHMThread_consumeRhmMessage_Thread_start");
    }

    /**
     * Auto-commit is turned off, so offsets advance only through the explicit commit calls in this
     * class.
     */
    private void consumerConfig(String groupId) {
        this.configs.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        this.configs.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        this.configs.put("group.id", groupId);
        this.configs.put("enable.auto.commit", false);
    }

    /**
     * consumer接收kafka消息入口
     */
    private void doReceive() {
        // Order matters: subscribe needs the consumer, and polling needs the subscription.
        this.createConsumer();
        this.subscribeTopic();
        this.consumerData();
    }

    /**
     * create consumer
     */
    private void createConsumer() {
        // Retries every 1000 ms until the factory returns a consumer. An interrupt is logged and
        // the retry goes on.
        this.consumer = ConsumerFactory.getInstance().getConsumer(this.configs);
        while (this.consumer == null) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                LOGGER.error("InterruptedException {}", e.getMessage());
            }
            this.consumer = ConsumerFactory.getInstance().getConsumer(this.configs);
        }
    }

    /**
     * subscribe topic
     */
    private void subscribeTopic() {
        final String topicName = "snbcerts_change";
        boolean flag = false;
        // On MqException the subscribe is retried at once, with no pause, until it succeeds.
        while (!flag) {
            try {
                this.consumer.subscribe(Collections.singletonList(topicName), new IConsumerRebalanceListener() {
                    @Override
                    public void onPartitionsRevoked(Collection<TopicPartition> collection) {
                        // Commits the offsets handled so far before the partitions are revoked, so
                        // the next owner resumes after the last recorded record.
                        consumer.commitSync(currentOffsets);
                    }

                    @Override
                    public void onPartitionsAssigned(Collection<TopicPartition> collection) {
                        LOGGER.info("onPartitionsAssigned");
                    }
                });
                flag = true;
            } catch (MqException e) {
                LOGGER.error("MqException {}", e.getMessage());
            }
        }
    }

    /**
     * 消费数据，更新证书
     */
    private void consumerData() {
        while (true) {
            try {
                IConsumerRecords<String, String> records = this.consumer.poll(CONSUMER_PULL_TIMEOUT);
                if (!records.isEmpty()) {
                    for (IConsumerRecord<String, String> record : records.records()) {
                        // Kafka commits the next offset to read. For example, a record at offset
                        // 41 stores 42. The offset is stored before processing, so a record that
                        // then fails still counts as consumed.
                        currentOffsets.put(new TopicPartition(record.topic(), record.partition()),
                                new OffsetAndMetadata(record.offset() + 1));
                        try {
                        String recordValue = record.value();
                        LOG.error("records_UpdateCertsRHMThread_Consumer:receive data: offset = {}, "
                                        + "key = {}, value = {}",
                                record.offset(), record.key(), recordValue);

                        // A parse failure, or any failure while handling this record, is caught
                        // below for this record only.
                        AffectedServiceInfo affectedServiceInfo =
                                JsonUtil.fromJson(recordValue, AffectedServiceInfo.class);
                        for (AffectedService affectedService : affectedServiceInfo.getAffectedServices()) {
                            String serviceId = affectedService.getAffectedServiceId();
                            // Ids not passed to the constructor are ignored. An id listed twice in
                            // one message runs the task twice.
                            if (serviceIds.contains(serviceId)) {
                                // The service id doubles as the process name. The last label is
                                // null and the returned label is discarded.
                                this.runTask(serviceId,serviceId,null);
                            }
                        }
                        } catch (Exception e) {
                            LOG.error("records_UpdateCertsRHMThread_Consumer:record has an exception {}", e.getMessage());
                        }
                    }
                }
                // Runs after every poll, including empty ones. A record that throws is logged
                // and the rest of that batch is still handled.
                this.consumer.commit();
            } catch (Exception e) {
                // Keeps the endless loop alive after a poll or commit failure. Uncommitted offsets
                // go out with the next successful commit.
                LOG.error("records_UpdateCertsRHMThread_Consumer:consumerData has an exception {}", e.getMessage());
            }
        }
    }

}
