/*
 * Stand-in for the host message queue's received record; not part of the product.
 */
package com.huawei.cloudsop.mq.api.consumer;

public interface IConsumerRecord<K, V> {
    String topic();

    int partition();

    long offset();

    K key();

    V value();
}
