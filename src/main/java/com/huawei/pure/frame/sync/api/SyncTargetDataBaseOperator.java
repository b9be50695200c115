package com.huawei.pure.frame.sync.api;

import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

/**
 * <p>SyncTargetDataBaseOperator interface.</p>
 */
public interface SyncTargetDataBaseOperator extends SyncTargetDataQuery{
    /**
     * <p>addTargetData.</p>
     *
     * @param dataSet a {@link SyncDataSet} object.
     * @return a {@link SyncTaskResult} object.
     */
    SyncTaskResult addTargetData(SyncDataSet dataSet);
    /**
     * <p>updateTargetData.</p>
     *
     * @param dataSet a {@link SyncDataSet} object.
     * @return a {@link SyncTaskResult} object.
     */
    SyncTaskResult updateTargetData(SyncDataSet dataSet);
    /**
     * <p>deleteTargetData.</p>
     *
     * @param dataSet a {@link SyncDataSet} object.
     * @return a {@link SyncTaskResult} object.
     */
    SyncTaskResult deleteTargetData(SyncDataSet dataSet);
}
