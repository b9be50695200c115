/*
 * Runs a topology sync task at most once at a time for each task name and type. execute atomically
 * switches the task's status from NORMAL to RUNNING, builds a SyncTaskInfo from the task and its
 * registered key fields, and runs an AllSyncTaskRunner on the sync-thread pool, blocking until it
 * ends. The status always returns to NORMAL afterwards, and a SyncException is reported as the
 * result's code and message.
 */
package com.huawei.nce.report.sync;

import com.huawei.pure.common.thread.ThreadPool;
import com.huawei.pure.common.thread.ThreadPools;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.component.SyncStaticInfoManager;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.task.manager.FrameTaskResult;
import com.huawei.pure.frame.task.manager.TaskException;
import com.huawei.pure.frame.task.manager.api.FrameTaskExecutor;
import com.huawei.pure.frame.task.manager.model.FrameTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 拓扑数据同步
 */
public class SyncTaskExecutor implements FrameTaskExecutor {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncTaskExecutor.class);
    private static final int DEFAULT_THREAD_NUM = 5;
    /**
     * 5 × 60 × 60 × 1000 = 18,000,000, which is five hours if blockedExecute reads it in
     * milliseconds.
     */
    private static final int DEFAULT_TIME_OUT = 5 * 60 * 60 * 1000;

    private final ThreadPool executorService = ThreadPools.getInstance()
        .getThreadPool("sync-thread", DEFAULT_THREAD_NUM);

    @Override
    public FrameTaskResult execute(FrameTask task) throws TaskException {
        LOGGER.info("enter execute:{}", task);
        if (task == null) {
            return new FrameTaskResult("invalid.input", "sync task is null.");
        }

        // Returns the status from before the change. If two runs of the same name and type arrive
        // together, the first sees NORMAL and sets RUNNING, and the second sees RUNNING and
        // returns code 0 without running.
        SyncExecuteStatus status = SyncTaskStatusManager.getInstance()
            .compareAndSet(task.getName(), task.getType(), SyncExecuteStatus.NORMAL, SyncExecuteStatus.RUNNING);
        if (SyncExecuteStatus.RUNNING.equals(status)) {
            LOGGER.info("task {} is running, exit", task.getType());
            return new FrameTaskResult("0", "sync task is running, skip");
        }
        return executeTask(task);
    }

    private FrameTaskResult executeTask(FrameTask task) {
        FrameTaskResult taskResult = new FrameTaskResult();
        try {
            LOGGER.info("start run task {}:{}", task.getName(), task.getType());
            doExecute(task);
        } catch (SyncException e) {
            LOGGER.error("execute sync task failed.", e);
            taskResult.setRetCode(e.getId());
            taskResult.setMessage(e.getMessage());
        } finally {
            SyncTaskStatusManager.getInstance().setStatus(task.getName(), task.getType(), SyncExecuteStatus.NORMAL);
            LOGGER.info("quit execute {}:{}", task.getName(), task.getType());
        }
        return taskResult;
    }

    private void doExecute(FrameTask task) throws SyncException {
        SyncTaskInfo syncTaskInfo = getSyncTaskInfo(task);
        try {
            this.executorService.blockedExecute(new AllSyncTaskRunner(syncTaskInfo), DEFAULT_TIME_OUT);
        } catch (InterruptedException e) {
            throw new SyncException("time.out", "execute task time out");
        }
    }

    private SyncTaskInfo getSyncTaskInfo(FrameTask task) throws SyncException {
        SyncTaskInfo syncTaskInfo = new SyncTaskInfo();
        syncTaskInfo.setName(task.getName());
        syncTaskInfo.setType(task.getType());
        syncTaskInfo.setSid(task.getSid());
        syncTaskInfo.setKeyFields(getRecordKeys(task));
        return syncTaskInfo;
    }

    private List<String> getRecordKeys(FrameTask task) throws SyncException {
        List<String> keys = SyncStaticInfoManager.getInstance().getKeyFields(task.getType());
        // A task type with no registered key fields fails here, before any pool thread is used.
        if (keys == null || keys.isEmpty()) {
            throw new SyncException("null.input", "get key field failed." + "Task type is " + task.getType());
        }
        return keys;
    }
}
