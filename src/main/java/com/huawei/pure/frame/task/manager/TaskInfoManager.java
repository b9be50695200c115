package com.huawei.pure.frame.task.manager;

import com.huawei.pure.frame.task.manager.model.FrameTask;

import java.util.List;

/**
 * 定义调用任务规则管理接口
 *
 */
public interface TaskInfoManager {
    /**
     * 获取实际执行的任务
     *
     * @return List
     */
    List<FrameTask> getExecTasks();

    /**
     * 设置实际执行的任务状态
     *
     * @param task task
     */
    void setExecState(FrameTask task);

    /**
     * 设置实际执行的任务的结果
     *
     * @param task task
     */
    void setExecResult(FrameTask task);
}
