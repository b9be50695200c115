/*
 * Stand-in for the host message queue's consumer; not part of the product.
 */
package com.huawei.cloudsop.mq.api.consumer;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.exception.MqException;

import java.util.List;
import java.util.Map;

public interface IConsumer<K, V> {
    void subscribe(List<String> topics, IConsumerRebalanceListener listener) throws MqException;

    IConsumerRecords<K, V> poll(int timeoutMs);

    void commit();

    void commitSync(Map<TopicPartition, OffsetAndMetadata> offsets);
}
