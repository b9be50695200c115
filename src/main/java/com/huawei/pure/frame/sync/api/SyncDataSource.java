package com.huawei.pure.frame.sync.api;

import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.model.SyncDataSet;

/**
 * Sync data source interface.
 */
public interface SyncDataSource {
    /**
     * prepare Sync.
     *
     * @throws SyncException SyncException
     */
    void prepareSync() throws SyncException;

    /**
     * return tells True when read source data succeeds, otherwise returns False.
     *
     * @return boolean
     */
    boolean isSuccessInGetSource();

    /**
     * return 1 sync data set, return NULL when finish reading.
     *
     * @return SyncDataSet
     */
    SyncDataSet getNextDataSet();
}
