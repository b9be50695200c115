package com.huawei.pure.frame.sync.component;

import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

/**
 * 同步子任务处理器
 *
 */
public interface SyncDataHandler {
    /**
     * 同步指定表的数据
     *
     * @param syncDataSet SyncDataSet
     * @return SyncTaskResult 同步结果
     */
    SyncTaskResult sync(SyncDataSet syncDataSet);
}
