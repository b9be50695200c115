/*
 * Syncs one source data set. SyncDataCompare matches it against the target by the task's key
 * fields, then new rows are added and changed rows updated through the target operator, with both
 * results merged into one. No exception leaves sync: a SyncException maps to its id and message,
 * and any other Throwable maps to "system.internal.err".
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.api.SyncTargetDataBaseOperator;
import com.huawei.pure.frame.sync.component.SyncDataHandler;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncAddUpdateHandler implements SyncDataHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncAddUpdateHandler.class);

    private final SyncTaskInfo taskInfo;

    private final SyncTargetDataBaseOperator targetDataOperator;

    private final SyncTaskUtils syncCommon = SyncTaskUtils.getInstance();

    public SyncAddUpdateHandler(SyncTaskInfo taskInfo, SyncTargetDataBaseOperator targetDataOperator) {
        this.taskInfo = taskInfo;
        this.targetDataOperator = targetDataOperator;
    }

    @Override
    public SyncTaskResult sync(SyncDataSet sourceDataSet) {

        SyncTaskResult taskResult = new SyncTaskResult();

        try {
            // A null set or null data list is turned into "null.input" by the catch below.
            if (sourceDataSet == null || sourceDataSet.getSyncData() == null) {
                throw new SyncException("null.input", "input source data set is null");
            }

            // A new comparer per call, built from the task's key fields and the shared target
            // operator.
            SyncDataCompare dataCompare = new SyncDataCompare(taskInfo.getKeyFields(), targetDataOperator);
            SyncCompareResult dataResult = dataCompare.compare(sourceDataSet);

            // Adds run before updates, and a null or empty part skips its operator call entirely.
            if (dataResult.getAddData() != null && !dataResult.getAddData().getSyncData().isEmpty()) {
                LOGGER.debug("add data for {}", taskInfo.getType());
                SyncTaskResult addResult = targetDataOperator.addTargetData(dataResult.getAddData());
                syncCommon.appendResult(taskResult, addResult);
            }

            if (dataResult.getUpdateData() != null && !dataResult.getUpdateData().getSyncData().isEmpty()) {
                LOGGER.debug("update data for {}", taskInfo.getType());
                SyncTaskResult updateResult = targetDataOperator.updateTargetData(dataResult.getUpdateData());
                syncCommon.appendResult(taskResult, updateResult);
            }

        } catch (SyncException e) {
            taskResult.setRetCode(e.getId());
            taskResult.setMessage(e.getMessage());
            LOGGER.error("sync failed.", e);
        } catch (Throwable e) {
            taskResult.setRetCode("system.internal.err");
            taskResult.setMessage(e.getMessage());
            LOGGER.error("sync failed.", e);
        }

        return taskResult;
    }


}
