/*
 * Persistence contract for FrameTask records: insert, read, update and delete by FrameTaskKey,
 * plus a query for the tasks that match a given next execution time.
 */
package com.huawei.pure.frame.task.manager.dao;

import com.huawei.pure.frame.task.manager.model.FrameTask;
import com.huawei.pure.frame.task.manager.model.FrameTaskKey;

import java.util.List;

public interface FrameTaskMapper {
    int deleteByPrimaryKey(FrameTaskKey key);

    int insert(FrameTask record);

    FrameTask selectByPrimaryKey(FrameTaskKey key);

    int updateByPrimaryKey(FrameTask record);

    List<FrameTask> selectByNextExecTime(Long nextExecTime);
}
