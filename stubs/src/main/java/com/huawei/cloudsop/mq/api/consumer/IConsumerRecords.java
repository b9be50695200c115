/*
 * Stand-in for the host message queue's batch of records from one poll; not part of the product.
 */
package com.huawei.cloudsop.mq.api.consumer;

public interface IConsumerRecords<K, V> {
    boolean isEmpty();

    int count();

    Iterable<IConsumerRecord<K, V>> records();
}
