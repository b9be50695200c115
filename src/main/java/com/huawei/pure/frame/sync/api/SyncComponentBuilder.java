package com.huawei.pure.frame.sync.api;

import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

/**
 * <p>SyncComponentBuilder interface.</p>
 */
public interface SyncComponentBuilder {
    /**
     * <p>buildTargetOperator.</p>
     *
     * @param info a {@link SyncTaskInfo} object.
     * @return a {@link SyncTargetDataOperator} object.
     * @throws SyncException if any.
     */
    SyncTargetDataOperator buildTargetOperator(SyncTaskInfo info) throws SyncException;
    /**
     * <p>buildDataSource.</p>
     *
     * @param info a {@link SyncTaskInfo} object.
     * @return a {@link SyncDataSource} object.
     * @throws SyncException if any.
     */
    SyncDataSource buildDataSource(SyncTaskInfo info) throws SyncException;
}
