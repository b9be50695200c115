/*
 * Keeps one ChangeEventConsumer per topic and group pair in a process-wide singleton and starts
 * its receive method on a single-thread pool named after that pair. Registration checks its inputs
 * first. Registering the same pair again replaces the stored consumer but starts no new task, so
 * the first consumer keeps receiving.
 */
package com.huawei.pure.common.rhm;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RhmMessageManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(RhmMessageManager.class);

    /**
     * Pool size of one, so each topic and group pair gets its own single thread.
     */
    private static final int SINGLE = 1;

    private static RhmMessageManager ourInstance = new RhmMessageManager();

    private final Map<String, ChangeEventConsumer> topicConsumerMap = new HashMap<>();

    private RhmMessageManager() {
    }

    public static RhmMessageManager getInstance() {
        return ourInstance;
    }

    public void addChangeEventConsumer(String topic, String group, ChangeEventConsumer consumer) {
        if (StringOperator.checkTrimEmpty(topic)) {
            LOGGER.error("input topic is null");
            return;
        }
        if (StringOperator.checkTrimEmpty(group)) {
            LOGGER.error("input group is null");
            return;
        }
        if (consumer == null) {
            LOGGER.error("input Change Event Consumer is null");
            return;
        }
        addConsumer(topic, group, consumer);
    }

    private void addConsumer(String topic, String group, ChangeEventConsumer consumer) {
        // Example: topic " alarm " and group "g1" give the key "alarm g1" and the pool name
        // "thread-alarm g1".
        String topicKey = topic.trim() + " " + group.trim();
        if (!topicConsumerMap.containsKey(topicKey.trim())) {
            topicConsumerMap.put(topicKey, consumer);
            ThreadPool threadPool = ThreadPools.getInstance().getThreadPool("thread-" + topicKey.trim(), SINGLE);
            threadPool.execute(consumer::receive);
        } else {
            topicConsumerMap.put(topicKey, consumer);
        }
    }
}
