/*
 * Part of the host message queue stand-in; not part of the product.
 * An in-memory broker: each topic is one append-only partition (0). Records are published by publish(...)
 * (from a test, or over the loopback route POST /mq/{topic} of the container or of MqEntrance); each consumer group
 * keeps its committed offset per partition; a new subscription starts at the group's committed offset, else at the
 * start.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.exception.MqException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MemoryBroker {
    static final int DEFAULT_MAX_POLL = 500;

    private static final Map<String, List<Record<String, String>>> TOPICS = new HashMap<>();

    private static final Map<String, Long> COMMITTED = new HashMap<>();

    private MemoryBroker() {
    }

    /** Appends a record to the topic and returns its offset. */
    public static long publish(String topic, String key, String value) {
        synchronized (TOPICS) {
            List<Record<String, String>> log = TOPICS.computeIfAbsent(topic, t -> new ArrayList<>());
            long offset = log.size();
            log.add(new Record<>(topic, offset, key, value));
            TOPICS.notifyAll();
            return offset;
        }
    }

    private static String groupKey(String group, TopicPartition tp) {
        return group + '\u0000' + tp;
    }

    /** Reads up to max records from the positions on, waiting up to waitMs for one; advances the positions. */
    @SuppressWarnings("unchecked")
    private static <K, V> List<IConsumerRecord<K, V>> fetch(Map<TopicPartition, Long> positions, int max,
        long waitMs) {
        long deadline = System.currentTimeMillis() + waitMs;
        synchronized (TOPICS) {
            while (true) {
                List<IConsumerRecord<K, V>> out = new ArrayList<>();
                for (Map.Entry<TopicPartition, Long> pos : positions.entrySet()) {
                    List<Record<String, String>> log = TOPICS.get(pos.getKey().topic());
                    long next = pos.getValue();
                    while (log != null && next < log.size() && out.size() < max) {
                        out.add((IConsumerRecord<K, V>) log.get((int) next));
                        next++;
                    }
                    pos.setValue(next);
                }
                long left = deadline - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) {
                    return out;
                }
                try {
                    TOPICS.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return out;
                }
            }
        }
    }

    static final class Record<K, V> implements IConsumerRecord<K, V> {
        private final String topic;

        private final long offset;

        private final K key;

        private final V value;

        Record(String topic, long offset, K key, V value) {
            this.topic = topic;
            this.offset = offset;
            this.key = key;
            this.value = value;
        }

        @Override
        public String topic() {
            return topic;
        }

        @Override
        public int partition() {
            return 0;
        }

        @Override
        public long offset() {
            return offset;
        }

        @Override
        public K key() {
            return key;
        }

        @Override
        public V value() {
            return value;
        }
    }

    static final class Records<K, V> implements IConsumerRecords<K, V> {
        private final List<IConsumerRecord<K, V>> records;

        Records(List<IConsumerRecord<K, V>> records) {
            this.records = records;
        }

        @Override
        public boolean isEmpty() {
            return records.isEmpty();
        }

        @Override
        public int count() {
            return records.size();
        }

        @Override
        public Iterable<IConsumerRecord<K, V>> records() {
            return records;
        }
    }

    static final class Consumer<K, V> implements IConsumer<K, V> {
        private final String group;

        private final int maxPoll;

        private final Map<TopicPartition, Long> positions = new LinkedHashMap<>();

        Consumer(String group, int maxPoll) {
            this.group = group;
            this.maxPoll = maxPoll;
        }

        @Override
        public synchronized void subscribe(List<String> topics, IConsumerRebalanceListener listener)
            throws MqException {
            if (topics == null || topics.isEmpty()) {
                throw new MqException("no topic to subscribe");
            }
            if (listener != null && !positions.isEmpty()) {
                listener.onPartitionsRevoked(new ArrayList<>(positions.keySet()));
            }
            positions.clear();
            synchronized (TOPICS) {
                for (String topic : topics) {
                    TopicPartition tp = new TopicPartition(topic, 0);
                    positions.put(tp, COMMITTED.getOrDefault(groupKey(group, tp), 0L));
                }
            }
            if (listener != null) {
                listener.onPartitionsAssigned(new ArrayList<>(positions.keySet()));
            }
        }

        @Override
        public synchronized IConsumerRecords<K, V> poll(int timeoutMs) {
            if (positions.isEmpty()) {
                throw new IllegalStateException("consumer of group " + group + " has no subscription");
            }
            return new Records<>(fetch(positions, maxPoll, timeoutMs));
        }

        @Override
        public synchronized void commit() {
            synchronized (TOPICS) {
                positions.forEach((tp, pos) -> COMMITTED.put(groupKey(group, tp), pos));
            }
        }

        @Override
        public void commitSync(Map<TopicPartition, OffsetAndMetadata> offsets) {
            synchronized (TOPICS) {
                offsets.forEach((tp, om) -> COMMITTED.put(groupKey(group, tp), om.offset()));
            }
        }
    }
}
