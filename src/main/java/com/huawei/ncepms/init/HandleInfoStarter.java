/*
 * Records this process's node name in the database on a background thread at startup, and retries
 * on database errors. init hands one task to a single-thread executor and returns at once. The
 * task builds the name from the NODE_ID and PROCESS_SLOT environment variables and stops quietly
 * if either is missing.
 */
package com.huawei.ncepms.init;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.ncepms.common.dao.proxy.PMSHandleInfoProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.transaction.CannotCreateTransactionException;

public class HandleInfoStarter {
    private static final Logger LOGGER = OssLogFactory.getLog(HandleInfoStarter.class);
    private static final String NODE_ID_ENV = "NODE_ID";
    private static final String PROCESS_SLOT_ENV = "PROCESS_SLOT";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void init() {
        executor.execute(() -> {
            // The loop ends only by break, after a successful insert or when a variable is
            // missing, or by return when the retry wait is interrupted.
            do {
                try {
                    Thread.currentThread().setName("HandleInfo-main");
                    String nodeName = getNodeNameFromEnv();
                    // Without a node name there is nothing to insert and nothing to retry, so the
                    // task ends.
                    if (StringUtils.isEmpty(nodeName)) {
                        break;
                    }
                    PMSHandleInfoProxy.insertNodeInfo(nodeName);
                    break;
                } catch (CannotCreateTransactionException | DataAccessException e) {
                    // Only these Spring data-access errors lead to a retry; any other exception
                    // leaves the loop and ends the task.
                    LOGGER.error("initProactiveGetPub jdbc error, {}", e.getMessage());
                    try {
                        // retry after one minute
                        TimeUnit.SECONDS.sleep(TimeUnit.MINUTES.toSeconds(1L));
                    } catch (InterruptedException interruptedException) {
                        LOGGER.error("sleep interrupt, {}", e.getMessage());
                        // An interrupt during the one-minute wait ends the task with no insert.
                        return;
                    }
                }
            } while (true);
        });
        // shutdown lets the submitted task finish but rejects new tasks, so a second init on the
        // same instance would throw RejectedExecutionException.
        executor.shutdown();
    }


    /**
     * For example, NODE_ID=3 and PROCESS_SLOT=1 give "3-1"; if either is unset or empty, the
     * method logs which one and returns null.
     */
    private String getNodeNameFromEnv() {
        String nodeId =  System.getenv(NODE_ID_ENV);
        if (StringUtils.isEmpty(nodeId)) {
            LOGGER.error("There no env for NODE_ID");
            return null;
        }
        String processSlot =  System.getenv(PROCESS_SLOT_ENV);
        if (StringUtils.isEmpty(processSlot)) {
            LOGGER.error("There no env for PROCESS_SLOT");
            return null;
        }
        return nodeId + "-" + processSlot;
    }
}
