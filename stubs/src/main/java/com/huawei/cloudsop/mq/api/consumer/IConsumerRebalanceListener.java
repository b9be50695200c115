/*
 * Stand-in for the host message queue's rebalance callback; not part of the product.
 */
package com.huawei.cloudsop.mq.api.consumer;

import com.huawei.cloudsop.mq.api.common.TopicPartition;

import java.util.Collection;

public interface IConsumerRebalanceListener {
    void onPartitionsRevoked(Collection<TopicPartition> partitions);

    void onPartitionsAssigned(Collection<TopicPartition> partitions);
}
