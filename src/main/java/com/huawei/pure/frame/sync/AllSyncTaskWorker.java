/*
 * Runs a full sync task. It checks the task info, builds a source and a target-side SyncWorker,
 * and pulls data sets from the source in groups of up to MAX_BATCH. Each group runs in parallel on
 * the shared sync pool while the caller waits, and per-set results are merged into one result.
 * Afterwards it removes target data absent from the source. sync wraps doSync so a SyncException
 * becomes a result code rather than propagating, and only one group is in flight at a time.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.component.SyncDataHandler;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AllSyncTaskWorker {
    private static final Logger LOGGER = LoggerFactory.getLogger(AllSyncTaskWorker.class);

    /**
     * Seven data sets run as groups of 3, 3 and 1.
     */
    private static final int MAX_BATCH = 3;

    /**
     * 7,200,000 ms, two hours per group. When the wait ends by timeout the run carries on, and the
     * merge takes only workers whose result is non-null.
     */
    private static final int TIME_OUT = 7200000;

    private final SyncComponentBuilders componentBuilder = SyncComponentBuilders.getInstance();

    private final ThreadPool syncThreadPool = SyncThreadManager.getInstance().getSyncThreadPool();

    /**
     * Never throws SyncException; failures come back as retCode and message. The initial result is
     * used only when doSync throws.
     */
    public SyncTaskResult sync(SyncTaskInfo taskInfo) {
        LOGGER.info("Enter sync {} {} ", taskInfo.getName(), taskInfo.getType());
        SyncTaskResult taskResult = new SyncTaskResult();
        boolean failed = false;
        try {
            taskResult = doSync(taskInfo);
        } catch (SyncException e) {
            failed = true;
            writeErrorLog(taskInfo, e);
            taskResult.setRetCode(e.getId());
            taskResult.setMessage(e.getMessage());
        } finally {
            // A failure is a caught exception or a non-zero error count. A result still holding
            // retCode "0" gets "system.internal.err", so a failed run never reports "0".
            if (failed || taskResult.getErrCount() != 0) {
                if ("0".equals(taskResult.getRetCode())) {
                    taskResult.setRetCode("system.internal.err");
                }
                LOGGER.info("sync task {} execute failed.{}", taskInfo.getName(), taskResult);
            } else {
                LOGGER.info("sync task {} execute succeeded.{}", taskInfo.getName(), taskResult);
            }
        }
        LOGGER.info("Quite sync {} {}.", taskInfo.getName(), taskInfo.getType());
        return taskResult;
    }

    /**
     * Input is checked before any component is built, and prepareSync runs before the first data
     * set is read.
     */
    private SyncTaskResult doSync(SyncTaskInfo taskInfo) throws SyncException {
        LOGGER.info("Enter do sync {}", taskInfo.getName());
        checkInput(taskInfo);

        SyncDataSource dataSource = componentBuilder.buildDataSource(taskInfo);
        // The one SyncWorker built here goes to every ThreadSyncWorker in every group.
        SyncWorker allSyncHandler= getSyncWorker(taskInfo);;

        dataSource.prepareSync();

        SyncTaskResult taskResult = batchSyncData(taskInfo, dataSource, allSyncHandler);

        // Runs only after all groups have finished and only when the source reports success.
        // Otherwise, or when the thread was interrupted, no target rows are deleted.
        if (dataSource.isSuccessInGetSource() && !Thread.currentThread().isInterrupted()) {
            LOGGER.info("delete target data not in source.");
            allSyncHandler.deleteDataNotInSource();
        }

        LOGGER.info("Quit do sync {}.", taskInfo.getName());
        return taskResult;
    }


    /**
     * The add/update handler and the returned SyncWorker share one target operator instance.
     */
    private SyncWorker getSyncWorker(SyncTaskInfo taskInfo) throws SyncException {
        SyncTargetDataOperator targetDataOperator = componentBuilder.buildTargetOperator(taskInfo);
        SyncDataHandler addUpdateHandler = new SyncAddUpdateHandler(taskInfo,targetDataOperator);
        return new SyncWorker(addUpdateHandler,targetDataOperator);
    }

    private SyncTaskResult batchSyncData(SyncTaskInfo taskInfo, SyncDataSource dataSource, SyncWorker allSyncHandler) {
        SyncTaskResult taskResult = new SyncTaskResult();
        int batchCount = 0;
        List<ThreadSyncWorker> threadSyncWorkers = new LinkedList<>();
        SyncDataSet dataSet;
        // The interrupt check comes before each fetch, so an interrupt stops reading new data
        // sets; every set is stamped with the task's sid.
        while (!Thread.currentThread().isInterrupted() && (dataSet = dataSource.getNextDataSet()) != null) {
            dataSet.setSid(taskInfo.getSid());
            threadSyncWorkers.add(new ThreadSyncWorker(dataSet, allSyncHandler));
            batchCount++;
            if (batchCount >= MAX_BATCH) {
                batchCount = 0;
                batchExecuteSyncTask(threadSyncWorkers);
                appendResult(taskResult, threadSyncWorkers);
                // The list is reused for the next group, so it is cleared only after its results
                // are merged.
                threadSyncWorkers.clear();
            }
        }
        // Runs the final group of fewer than MAX_BATCH sets; a multiple of three leaves it empty
        // and skipped.
        if (!threadSyncWorkers.isEmpty()) {
            batchExecuteSyncTask(threadSyncWorkers);
            appendResult(taskResult, threadSyncWorkers);
        }
        return taskResult;
    }

    private void batchExecuteSyncTask(List<ThreadSyncWorker> frameSyncWorkers) {
        try {
            syncThreadPool.blockedExecute(frameSyncWorkers, TIME_OUT);
        } catch (InterruptedException e) {
            // Interruption is logged and the flag restored; the merge of this group still follows.
            LOGGER.error("time.out", "execute sync tasks time out", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Workers whose result is null add nothing to the total.
     */
    private void appendResult(SyncTaskResult taskResult, List<ThreadSyncWorker> frameSyncWorkers) {
        for (ThreadSyncWorker frameSyncWorker : frameSyncWorkers) {
            SyncTaskResult tmpResult = frameSyncWorker.getTaskResult();
            if (tmpResult != null) {
                SyncTaskUtils.getInstance().appendResult(taskResult, tmpResult);
            }
        }
    }

    /**
     * Tolerates a null task, since sync can reach here through checkInput rejecting null input.
     */
    private void writeErrorLog(SyncTaskInfo taskInfo, SyncException e) {
        String taskName = "";
        if (taskInfo != null) {
            taskName = taskInfo.getName();
        }
        LOGGER.error("sync task:{} failed.", taskName, e);
    }

    /**
     * Checks run in order (task, name, key fields), and each failure uses id "null.input".
     */
    private void checkInput(SyncTaskInfo taskInfo) throws SyncException {
        if (taskInfo == null) {
            throw new SyncException("null.input", "int task information is null");
        }
        if (taskInfo.getName() == null || taskInfo.getName().isEmpty()) {
            throw new SyncException("null.input", "int task name is null");
        }
        if (taskInfo.getKeyFields() == null || taskInfo.getKeyFields().isEmpty()) {
            throw new SyncException("null.input", "int key fields is null");
        }
    }

}
