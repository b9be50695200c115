/*
 * Keeps one shared registry from task type to TaskExecutorBuilder and uses it to turn a task type
 * into a FrameTaskExecutor. Builders must be registered with registerTaskBuilder before
 * buildExecutor is called. A type with no builder, or a builder that returns null, makes
 * buildExecutor throw a TaskException whose message names the type.
 */
package com.huawei.pure.frame.task.manager;

import com.huawei.pure.frame.task.manager.api.FrameTaskExecutor;
import com.huawei.pure.frame.task.manager.api.TaskExecutorBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义任务器builder工厂类
 *
 */
public final class TaskFrameBuilders {
    private static TaskFrameBuilders ourInstance = new TaskFrameBuilders();

    private final Map<String, TaskExecutorBuilder> typeBuilderMap = new HashMap<>();

    private TaskFrameBuilders() {
    }

    /**
     * 获取builders单例
     *
     * @return TaskFrameBuilders
     */
    public static TaskFrameBuilders getInstance() {
        return ourInstance;
    }

    /**
     * 通过任务的type构造任务执行器
     *
     * @param taskType 任务类型
     * @return FrameTaskExecutor
     */
    public FrameTaskExecutor buildExecutor(String taskType) throws TaskException {
        TaskExecutorBuilder builder = typeBuilderMap.get(taskType);
        if (builder == null) {
            throw new TaskException("", "unknown task type " + taskType);
        }

        // The task type is passed on to the builder, so a builder registered under several types
        // receives the type it was called for.
        FrameTaskExecutor executor = builder.buildExecutor(taskType);
        if (executor == null) {
            throw new TaskException("", "unknown task type " + taskType);
        }

        return executor;
    }

    /**
     * 注册任务执行builder
     *
     * @param taskType 任务类型
     * @param builder  builder
     */
    public void registerTaskBuilder(String taskType, TaskExecutorBuilder builder) {
        // Registering the same type again replaces the earlier builder.
        typeBuilderMap.put(taskType, builder);
    }
}
