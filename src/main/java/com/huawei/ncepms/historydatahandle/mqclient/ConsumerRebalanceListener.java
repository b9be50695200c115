package com.huawei.ncepms.historydatahandle.mqclient;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;

import java.util.Collection;
import java.util.Map;

/**
 * 消费端重平衡类
 **/
public class ConsumerRebalanceListener implements IConsumerRebalanceListener {
    private final Map<TopicPartition, OffsetAndMetadata> currentOffsets;

    private final IConsumer<?, ?> consumer;

    ConsumerRebalanceListener(IConsumer<?, ?> consumers, Map<TopicPartition, OffsetAndMetadata> currOffsets) {
        consumer = consumers;
        // The caller's map is kept by reference. Later changes to it are seen, so a
        // revoke commits the latest offsets.
        currentOffsets = currOffsets;
    }

    @Override
    public void onPartitionsRevoked(Collection<TopicPartition> collection) {
        // This commits synchronously before the partitions are handed to another consumer.
        consumer.commitSync(currentOffsets);
    }

    @Override
    public void onPartitionsAssigned(Collection<TopicPartition> collection) {
    }
}
