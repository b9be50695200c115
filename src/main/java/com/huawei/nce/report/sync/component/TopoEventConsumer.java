/*
 * Consumes topology change notifications from a message queue topic and mirrors them into the
 * tsnode table through TopoTsnodeDao. receive runs the loop: initConsumer creates and subscribes
 * the consumer, transRecords parses each polled record from JSON into a MessageBody, and handler
 * and eventHandler pass each body to recordHandler. recordHandler dispatches on the update type to
 * insert, update or delete rows. Events are applied only while ReportActiveController reports this
 * process as active; otherwise they are dropped, but their offsets are still committed after the
 * poll. The consumer field is written by initConsumer and then used by the receive loop.
 */
package com.huawei.nce.report.sync.component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.nce.report.sync.active.ReportActiveController;
import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.common.rhm.ChangeEventConsumer;
import com.huawei.pure.common.rhm.MqChangeEventAccept;
import com.huawei.pure.common.rhm.msg.MessageBody;
import com.huawei.pure.common.rhm.msg.Notification;
import com.huawei.pure.sdk.JsonUtil;
import com.huawei.pure.sdk.bean.CommonBeanUtils;
import com.huawei.pure.sdk.exception.CommException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TopoEventConsumer
 */
@Component
public class TopoEventConsumer implements ChangeEventConsumer {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoEventConsumer.class);

    /**
     * Seconds slept after each poll cycle, and again after any unexpected error, before the next
     * poll.
     */
    private static final int TIME_OUT = 10;

    /**
     * Update types compared against Notification.getUpdateType; "update" and "move" share the
     * changeData path.
     */
    private static final String CHANGE_DATA = "update";

    private static final String ADD_DATA = "add";

    private static final String DELETE_DATA = "delete";

    private static final String MOVE_DATA = "move";

    /**
     * Single topic subscribed in initConsumer.
     */
    private final String topic = "Topo_object_change_event_topic";

    /**
     * Consumer group id handed to consumerConfig; consumers sharing it split the topic's
     * partitions.
     */
    private final String group = "report-rhm-group";

    /**
     * Null until initConsumer obtains an instance from ConsumerFactory.
     */
    private IConsumer<String, String> consumer;

    @Autowired
    private TopoTsnodeDao topoTsnodeDao;

    /**
     * ackMsgList is not used, and receive passes null for it.
     */
    @Override
    public void handler(List<MessageBody> event, List<Map<String, String>> ackMsgList) throws CommException {
        LOGGER.info("Enter event handler.");
        eventHandler(event);
        LOGGER.info("Enter event handler");
    }

    /**
     * eventHandler
     *
     * @param event event
     * @throws CommException e
     */
    private void eventHandler(List<MessageBody> event) throws CommException {
        for (MessageBody eventMsg : event) {
            // only active process event
            if (ReportActiveController.getInstance().isActive()) {
                // The active check runs for every message, so if the process stops being active
                // partway through a batch, the remaining messages are skipped. A RuntimeException
                // from one message, such as a JSON parse error or a ClassCastException on a
                // non-object array element, is logged, and the loop moves on to the next message.
                try {
                    recordHandler(eventMsg.getBody());
                } catch (RuntimeException e) {
                    LOGGER.error("handle event fail {}", e);
                }
            }
        }
    }

    /**
     * A null or empty update type returns before any parsing; an unrecognised type is parsed and
     * then ignored by the default branch.
     */
    private void recordHandler(Notification recordChange) {
        String notificationType = recordChange.getUpdateType();
        if (notificationType == null || "".equals(notificationType)) {
            return;
        }
        String messageBody = recordChange.getChangeData();

        // Parsing happens before the switch, so malformed change data throws here for every type,
        // and eventHandler catches it.
        JSONArray jsonArray = JSONArray.parseArray(messageBody);

        switch (notificationType) {
            case CHANGE_DATA:
            case MOVE_DATA:
                // 增量变更
                LOGGER.warn("CHANGE TOPO DATA, the notification type: {}", notificationType);
                changeData(jsonArray);
                break;
            // Each array element is turned into a map and then a TopoTsnodeBean before insertion;
            // a CommException from the conversion skips only that element.
            case ADD_DATA:
                LOGGER.warn("CHANGE TOPO DATA, the notification type: {}", notificationType);
                for (Object jsonObj : jsonArray) {
                    JSONObject object = (JSONObject) jsonObj;
                    try {
                        Map<String, Object> mapObj = CommonBeanUtils.getInstance().json2Map(object);
                        topoTsnodeDao.insert(CommonBeanUtils.getInstance().getObjectFromMap(mapObj,
                            TopoTsnodeBean.class));
                    } catch (CommException e) {
                        LOGGER.error("getObjectMap fail {}", e);
                    }
                }
                break;
            // Delete uses only the objId field, converted with String.valueOf, so a missing objId
            // becomes the key "null". Only IllegalArgumentException is caught per element; other
            // runtime failures stop the rest of the array.
            case DELETE_DATA:
                for (Object jsonObj : jsonArray) {
                    JSONObject object = (JSONObject) jsonObj;
                    try {
                        Map<String, Object> mapObj = CommonBeanUtils.getInstance().json2Map(object);
                        topoTsnodeDao.deleteByPrimaryKey(String.valueOf(mapObj.get("objId")));
                    } catch (IllegalArgumentException e) {
                        LOGGER.error("getObjectMap fail {}", e);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlike insert, update passes the raw field map straight to updateByPrimaryKey without bean
     * conversion; an IllegalArgumentException skips only that element.
     */
    private void changeData(JSONArray jsonArray) {
        for (Object jsonObj : jsonArray) {
            JSONObject object = (JSONObject) jsonObj;
            try {
                Map<String, Object> mapObj = CommonBeanUtils.getInstance().json2Map(object);
                topoTsnodeDao.updateByPrimaryKey(mapObj);
            } catch (IllegalArgumentException e) {
                LOGGER.error("getObjectMap fail {}", e);
            }
        }
    }

    /**
     * This method returns only when its thread is interrupted (an interrupt while initConsumer waits ends it
     * with an IllegalStateException). Each cycle polls, handles non-empty batches, commits, then
     * sleeps. If the handler throws a CommException, the commit and sleep are skipped and the next
     * poll starts at once. Other throwables (such as a poll without a subscription) are logged, and the
     * loop sleeps TIME_OUT before the next poll.
     */
    @Override
    public void receive() {
        initConsumer();
        // Wait bound passed to each poll call.
        int time = 500;
        while (true) {
            try {
                IConsumerRecords<String, String> records = consumer.poll(time);
                if (!records.isEmpty()) {
                    List<MessageBody> ret = transRecords(records);
                    handler(ret, null);
                }
                // Commit runs after every poll, even an empty one, and also after a batch whose
                // records failed and were only logged.
                consumer.commit();
                TimeUnit.SECONDS.sleep(TIME_OUT);
            } catch (InterruptedException | CommException ex) {
                LOGGER.error("Update Certs error, cause by {}", ex.getMessage());
                if (ex instanceof InterruptedException) {
                    // Restores the interrupt flag before returning so the caller's thread can
                    // still see the interrupt.
                    Thread.currentThread().interrupt();
                    return;
                }
            } catch (Throwable err) {
                LOGGER.error("kafka thread exception {}", err);
                try {
                    TimeUnit.SECONDS.sleep(TIME_OUT);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Keeps record order; each record value must be a JSON document that JsonUtil can map to a
     * MessageBody.
     */
    private List<MessageBody> transRecords(IConsumerRecords<String, String> records) {
        List<MessageBody> changeEvents = new ArrayList<MessageBody>();
        for (IConsumerRecord<String, String> record : records.records()) {
            String recordValue = record.value();
            LOGGER.warn("xyz: {}", recordValue);
            MessageBody notification = JsonUtil.fromJson(recordValue, MessageBody.class);
            changeEvents.add(notification);
        }
        return changeEvents;
    }

    /**
     * Keeps retrying every 1000 ms until the factory returns a consumer; an interrupt ends the retry
     * with an exception. If subscribing fails, the failure is only logged and the consumer stays
     * unsubscribed.
     */
    private void initConsumer() {
        Map<String, Object> configs = consumerConfig(group);
        consumer = ConsumerFactory.getInstance().getConsumer(configs);

        while (consumer == null) {
            try {
                int time = 1000;
                Thread.sleep(time);
            } catch (InterruptedException ex) {
                LOGGER.error("InterruptedException {}", ex.getMessage());
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for consumer", ex);
            }
            consumer = ConsumerFactory.getInstance().getConsumer(configs);
        }

        // Offsets map shared with the rebalance listener; on revocation it is committed as it
        // stands.
        Map<TopicPartition, OffsetAndMetadata> currentOffsets = new HashMap<TopicPartition, OffsetAndMetadata>();
        final IConsumer<String, String> finalConsumer = consumer;
        // 订阅kafka
        String topicName = topic;
        try {
            // The listener here is MqChangeEventAccept.ConsumerListener, not the nested
            // ConsumerListener of this class; it receives the consumer and the offsets map created
            // just above.
            consumer.subscribe(Collections.singletonList(topicName),
                    new MqChangeEventAccept.ConsumerListener(finalConsumer, currentOffsets));
        } catch (MqException ex) {
            LOGGER.error("MqException {}", ex.getMessage());
        }
    }

    /**
     * Keys and values are read as strings. Auto-commit is off, so offsets advance only through
     * explicit commits, such as the one receive makes after each poll.
     */
    private static Map<String, Object> consumerConfig(String groupId) {
        Map<String, Object> configs = new HashMap<>();
        configs.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        configs.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        configs.put("group.id", groupId);
        configs.put("enable.auto.commit", false);
        return configs;
    }

    /**
     * kafka listener
     */
    public static class ConsumerListener implements IConsumerRebalanceListener {

        /**
         * Consumer that the offsets are committed on when partitions are revoked.
         */
        private final IConsumer<String, String> finalConsumer;

        private final Map<TopicPartition, OffsetAndMetadata> currentOffsets;

        /**
         * Both arguments are stored as given; the map is read later, not copied.
         */
        public ConsumerListener(IConsumer<String, String> consumer,
                                Map<TopicPartition, OffsetAndMetadata> currentOffsets) {
            this.finalConsumer = consumer;
            this.currentOffsets = currentOffsets;
        }

        @Override
        public void onPartitionsRevoked(Collection<TopicPartition> collection) {
            // Commits the shared offsets synchronously before the partitions are handed to another
            // consumer, so progress recorded in the map is not lost in the rebalance.
            this.finalConsumer.commitSync(this.currentOffsets);
        }

        @Override
        public void onPartitionsAssigned(Collection<TopicPartition> collection) {
            // Assignment is only logged; positions are left to the consumer's committed offsets.
            LOGGER.info("onPartitionsAssigned");
        }
    }
}
