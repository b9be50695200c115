/*
 * Reads change events from a message queue topic through a consumer from ConsumerFactory, and
 * acknowledges messages over REST. The constructor builds and subscribes the consumer through
 * initConsumer. accept then polls, turns each JSON record into a ChangeEvent, commits, and sleeps
 * ten seconds before returning the batch. Acknowledgements are posted to a URI that
 * RhmMessageUtils derives from the topic and group, as a JSON body holding the list under a
 * message key. Failures in subscribing and acknowledging are only logged.
 */
package com.huawei.pure.common.rhm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.pure.sdk.JsonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor blocks until the factory supplies a consumer, because initConsumer retries
 * without limit unless the thread is interrupted.
 */
public class MqChangeEventAccept implements ChangeEventAccept {

    private static final Logger LOGGER = LoggerFactory.getLogger(MqChangeEventAccept.class);

    /**
     * Sent as both Accept and Content-Type on the acknowledgement request; it is not the JSON type
     * defined in RhmConst.
     */
    private static final String HTTP_CONTEXT_TYPE_JSON = "application/vnd.huaweimq.json.v1+json";

    /**
     * Seconds accept sleeps after committing, so each successful call takes at least ten seconds.
     */
    private static final int TIME_OUT = 10;

    /**
     * Cap on the characters of a response body written to the log.
     */
    private static final int MAX_MSG_LENGTH = 1000;

    private final String topic;

    private final String group;

    /**
     * Assigned only in initConsumer and never null once the constructor returns normally.
     */
    private IConsumer<String, String> consumer;

    public MqChangeEventAccept(String topic, String group) {
        this.topic = topic;
        this.group = group;
        initConsumer();
    }

    @Override
    public List<ChangeEvent> accept() {
        int time = 500;
        try {
            IConsumerRecords<String, String> records = consumer.poll(time);
            List<ChangeEvent> ret = transRecords(records);
            // Offsets are committed before the batch is returned, that is, before the caller
            // handles any of these events.
            consumer.commit();
            // An interrupt during this sleep returns an empty list even though this batch has
            // already been committed.
            TimeUnit.SECONDS.sleep(TIME_OUT);
            return ret;
        } catch (InterruptedException e) {
            LOGGER.error("Update Certs error, cause by {}", e.getMessage());
            // Interruption is logged and yields an empty list. The interrupt status is
            // restored.
            Thread.currentThread().interrupt();
            return Collections.emptyList();
        }
    }

    /**
     * Keeps the poll order of the records; an empty poll gives an empty list.
     */
    private List<ChangeEvent> transRecords(IConsumerRecords<String, String> records) {
        List<ChangeEvent> changeEvents = new ArrayList<>();
        for (IConsumerRecord<String, String> record : records.records()) {
            String recordValue = record.value();
            LOGGER.error("jdoe: {}", recordValue);
            ChangeEvent notification = JsonUtil.fromJson(recordValue, ChangeEvent.class);
            changeEvents.add(notification);
        }
        return changeEvents;
    }

    /**
     * Depends only on topic and group, so every acknowledgement from one instance goes to the same
     * endpoint.
     */
    private String getMessageAckUri() {
        return RhmMessageUtils.getInstance().getServerAckUri(topic, group);
    }

    /**
     * Wraps the list as a map with the single key message, posts it as JSON and reports problems
     * only through the log, so the caller cannot tell whether the acknowledgement succeeded.
     */
    @Override
    public void ackNotification(List<Map<String, String>> ackMsgList) {
        RestfulParametes restfulParametes = new RestfulParametes();
        restfulParametes.putHttpContextHeader("Accept", HTTP_CONTEXT_TYPE_JSON);
        restfulParametes.putHttpContextHeader("Content-Type", HTTP_CONTEXT_TYPE_JSON);
        String url = getMessageAckUri();
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        Map<String, List<Map<String, String>>> msg = new HashMap<>();
        msg.put("message", ackMsgList);
        restfulParametes.setRawData(JsonUtil.toJson(msg));
        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            // Posted directly through restful.post with default options.
            response = restful.post(url, restfulParametes, new RestfulOptions());
            String responseContent = response.getResponseContent();
            // Example: a 2500-character body is logged as its first 1000 characters, while a
            // 300-character body is logged whole.
            if (responseContent != null) {
                LOGGER.warn("The response is :{}",
                    response.getResponseContent().substring(0, responseContent.length() > MAX_MSG_LENGTH
                        ? MAX_MSG_LENGTH : responseContent.length()));
            }
        } catch (ServiceException e) {
            // After a ServiceException the response is still null, so the check below also logs a
            // failed acknowledgement.
            LOGGER.error("query link info failed.", e);
        }
        // Any status other than 200, such as 204, counts as a failure.
        if (response == null || RhmConst.HTTP_OK != response.getStatus()) {
            LOGGER.error("ackNotification failed.");
        }
    }

    static class ResultReference extends TypeReference<List<ChangeEvent>> {
    }

    /**
     * Builds the group's config, gets a consumer from the factory, then subscribes it to this one
     * topic with a rebalance listener that shares the offsets map.
     */
    private void initConsumer() {
        Map<String, Object> configs = consumerConfig(group);
        consumer = ConsumerFactory.getInstance().getConsumer(configs);
        // retry every second until the factory hands out a consumer
        while (consumer == null) {
            try {
                int time = 1000;
                // An interrupt here is logged, the interrupt status is restored and the retry
                // ends with an exception.
                Thread.sleep(time);
            } catch (InterruptedException e) {
                LOGGER.error("InterruptedException {}", e.getMessage());
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for consumer", e);
            }
            consumer = ConsumerFactory.getInstance().getConsumer(configs);
        }
        // Starts empty and is shared with the listener, which commits whatever it holds when
        // partitions are revoked.
        Map<TopicPartition, OffsetAndMetadata> currentOffsets = new HashMap<>();
        IConsumer<String, String> finalConsumer = consumer;
        String topicName = topic;
        try {
            consumer.subscribe(Collections.singletonList(topicName),
                new ConsumerListener(finalConsumer, currentOffsets));
        } catch (MqException e) {
            // A failed subscription is only logged, and construction still completes normally.
            LOGGER.error("MqException {}", e.getMessage());
        }
    }

    /**
     * Keys and values are deserialised as strings to match the String-typed consumer, and auto
     * commit is off, so offsets move only through the commit in accept or the listener's
     * commitSync.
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
     * Commits its offsets map synchronously when partitions are revoked and only logs on
     * assignment.
     */
    public static class ConsumerListener implements IConsumerRebalanceListener {

        private final IConsumer<String, String> finalConsumer;

        private final Map<TopicPartition, OffsetAndMetadata> currentOffsets;

        public ConsumerListener(IConsumer<String, String> consumer, Map<TopicPartition, OffsetAndMetadata> offsets) {
            finalConsumer = consumer;
            currentOffsets = offsets;
        }

        @Override
        public void onPartitionsRevoked(Collection<TopicPartition> partitions) {
            // The revoked partitions argument is not used; the whole shared map is committed.
            finalConsumer.commitSync(currentOffsets);
        }

        @Override
        public void onPartitionsAssigned(Collection<TopicPartition> partitions) {
            LOGGER.info("onPartitionsAssigned");
        }
    }

}
