/*
 * Combines an add/update handler and a target deleter behind both interfaces. Each sync call
 * passes the data set to the handler and then gives the same set to the deleter to record its
 * keys. deleteDataNotInSource forwards to the deleter, which relies on the keys gathered by
 * earlier sync calls.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.api.SyncTargetDataDeleter;
import com.huawei.pure.frame.sync.component.SyncDataHandler;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sync task processing unit, Responsible for added and updated data processing and deleted data processing.
 */
public class SyncWorker implements SyncDataHandler, SyncTargetDataDeleter {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncWorker.class);
    private final SyncTargetDataDeleter targetDataDeleter;
    private final SyncDataHandler addUpdateHandler;

    public SyncWorker(SyncDataHandler addUpdateHandler, SyncTargetDataDeleter targetDataDeleter) {
        this.targetDataDeleter = targetDataDeleter;
        this.addUpdateHandler = addUpdateHandler;
    }

    @Override
    public SyncTaskResult sync(SyncDataSet sourceDataSet) {
        LOGGER.info("Enter sync");
        SyncTaskResult taskResult = addUpdateHandler.sync(sourceDataSet);
        // Keys are recorded after the handler returns, whatever result it gives, so the deleter
        // learns every set that passed through sync.
        this.addSourceDataKeys(sourceDataSet);
        LOGGER.info("Quit sync：{}", taskResult);
        return taskResult;
    }

    @Override
    public void addSourceDataKeys(SyncDataSet sourceDataSet) {
        targetDataDeleter.addSourceDataKeys(sourceDataSet);
    }

    @Override
    public void deleteDataNotInSource() {
        LOGGER.info("delete Data Not In Source.");
        targetDataDeleter.deleteDataNotInSource();
    }
}
