/*
 * Guards a wrapped FrameTaskExecutor for user-started sync tasks. execute first checks the task,
 * its name, the wrapped executor and the task's static info, and then refuses the run if
 * SyncTaskStatusManager already marks it RUNNING. Otherwise it delegates to the wrapped executor;
 * any SyncException from the check or the delegate becomes a FrameTaskResult holding the exception
 * id and message instead of being thrown.
 */
package com.huawei.nce.report.sync;

import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.SyncTaskUtils;
import com.huawei.pure.frame.sync.component.SyncStaticInfo;
import com.huawei.pure.frame.sync.component.SyncStaticInfoManager;
import com.huawei.pure.frame.task.manager.FrameTaskResult;
import com.huawei.pure.frame.task.manager.TaskException;
import com.huawei.pure.frame.task.manager.api.FrameTaskExecutor;
import com.huawei.pure.frame.task.manager.model.FrameTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备数据用户发起的同步请求;
 */
public class SyncRedoTaskExecutor implements FrameTaskExecutor {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncRedoTaskExecutor.class);
    private final FrameTaskExecutor taskExecutor;
    private final SyncTaskUtils taskUtils = SyncTaskUtils.getInstance();

    public SyncRedoTaskExecutor(FrameTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public FrameTaskResult execute(FrameTask task) throws TaskException {
        LOGGER.info("Enter execute {}", task);
        FrameTaskResult result;
        try {
            // The check must come before the delegate call, so a task already marked RUNNING
            // yields a task.is.running result and the wrapped executor is not called.
            checkTaskStatus(task);
            result = this.taskExecutor.execute(task);
        } catch (SyncException e) {
            result = new FrameTaskResult(e.getId(), e.getMessage());
            LOGGER.error("do task failed.", e);
        }
        LOGGER.info("quite execute {}", result);
        return result;
    }

    private void checkTaskStatus(FrameTask task) throws SyncException {
        taskUtils.checkNull(task, "sync task");
        taskUtils.checkNull(task.getName(), "sync task name");
        taskUtils.checkNull(taskExecutor, "sync task executor");

        SyncStaticInfo staticInfo = SyncStaticInfoManager.getInstance().getStaticInfo(task.getName());
        taskUtils.checkNull(staticInfo, task.getName() + " static info");

        // The status key uses the type from the static info registered for the task name, not the
        // type field of the task itself.
        String taskType = staticInfo.getTaskType();
        SyncExecuteStatus status = SyncTaskStatusManager.getInstance().getStatus(task.getName(), taskType);
        if (SyncExecuteStatus.RUNNING.equals(status)) {
            throw new SyncException("task.is.running", task.getName() + " task is running");
        }
    }
}
