/*
 * Stand-in for the host message queue's consumer factory; not part of the product.
 * Consumers read from the in-memory broker of this process (MemoryBroker). Configuration keys used:
 * group.id (required), max.poll.records (default 500).
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.cloudsop.mq.api.consumer.IConsumer;

import java.util.Map;

public final class ConsumerFactory {
    private static final ConsumerFactory INSTANCE = new ConsumerFactory();

    private ConsumerFactory() {
    }

    public static ConsumerFactory getInstance() {
        return INSTANCE;
    }

    /** Null when the configuration names no group.id. */
    public <K, V> IConsumer<K, V> getConsumer(Map<String, Object> configs) {
        Object group = configs.get("group.id");
        if (group == null) {
            return null;
        }
        Object max = configs.get("max.poll.records");
        return new MemoryBroker.Consumer<>(String.valueOf(group),
            max == null ? MemoryBroker.DEFAULT_MAX_POLL : Integer.parseInt(String.valueOf(max)));
    }
}
