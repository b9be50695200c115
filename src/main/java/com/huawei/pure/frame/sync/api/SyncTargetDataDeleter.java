package com.huawei.pure.frame.sync.api;

import com.huawei.pure.frame.sync.model.SyncDataSet;

/**
 * The interface of deleting data which is not in source data.
 *
 */
public interface SyncTargetDataDeleter {
    /**
     * Add source data to the key set.
     *
     * @param SyncDataSet the set of source data for sync
     */
    void addSourceDataKeys(SyncDataSet SyncDataSet);

    /**
     * delete the Data in target which is not in source data.
     */
    void deleteDataNotInSource();
}
