/*
 * Contract for running one FrameTask and producing its FrameTaskResult, reporting failure with
 * TaskException.
 */
package com.huawei.pure.frame.task.manager.api;

import com.huawei.pure.frame.task.manager.FrameTaskResult;
import com.huawei.pure.frame.task.manager.TaskException;
import com.huawei.pure.frame.task.manager.model.FrameTask;

public interface FrameTaskExecutor {
    FrameTaskResult execute(FrameTask task) throws TaskException;
}
