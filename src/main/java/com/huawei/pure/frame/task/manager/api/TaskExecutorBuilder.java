/*
 * Supplies the FrameTaskExecutor that matches a type string, or throws TaskException when it
 * cannot build one.
 */
package com.huawei.pure.frame.task.manager.api;

import com.huawei.pure.frame.task.manager.TaskException;

public interface TaskExecutorBuilder {
    FrameTaskExecutor buildExecutor(String type) throws TaskException;
}
