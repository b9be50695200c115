/*
 * Chooses the executor for a task type: the plain sync type gets a SyncTaskExecutor, and the redo
 * type gets one wrapped in SyncRedoTaskExecutor so that the running check happens first.
 */
package com.huawei.nce.report.sync;

import com.huawei.pure.frame.task.manager.TaskException;
import com.huawei.pure.frame.task.manager.api.FrameTaskExecutor;
import com.huawei.pure.frame.task.manager.api.TaskExecutorBuilder;

import org.springframework.stereotype.Component;

/**
 * 拓扑同步工程构建
 */
@Component
public class TopoSyncTaskExecutorBuilder implements TaskExecutorBuilder {
    @Override
    public FrameTaskExecutor buildExecutor(String taskType) throws TaskException {
        FrameTaskExecutor taskExecutor;
        if ("topo.data.sync.task.type".equals(taskType)) {
            taskExecutor = new SyncTaskExecutor();
        } else if ("topo.data.sync.redo".equals(taskType)) {
            taskExecutor = new SyncRedoTaskExecutor(new SyncTaskExecutor());
        } else {
            // Any other type, including null, fails with an empty error id.
            throw new TaskException("", "unknown task type " + taskType);
        }
        return taskExecutor;
    }
}
