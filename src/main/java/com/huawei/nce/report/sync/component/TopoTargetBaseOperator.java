/*
 * Writes batches of topology records, each a field map, into the topology table through
 * TopoTsnodeDao, and reads them back by object id. Adds run in two passes: every record is tried
 * once, the ones that fail are tried again after a fixed pause, and the ones that still fail are
 * counted as errors. Each of those is logged by its key fields through the error logger. Updates
 * go row by row with no retry, and no rows are deleted here. The task info supplies the key fields
 * and task name used for every error entry.
 */
package com.huawei.nce.report.sync.component;

import com.huawei.nce.report.sync.common.log.SyncErrorLoggerImpl;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.SyncTaskUtils;
import com.huawei.pure.frame.sync.api.SyncTargetDataBaseOperator;
import com.huawei.pure.frame.sync.log.SyncErrorLogger;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.sync.model.SyncTaskResult;
import com.huawei.pure.sdk.bean.CommonBeanUtils;
import com.huawei.pure.sdk.exception.CommException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * topo table target base operation
 */
public class TopoTargetBaseOperator implements SyncTargetDataBaseOperator {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoTargetBaseOperator.class);

    /**
     * Pause in milliseconds, 10 seconds, between the first add pass and the single retry pass.
     */
    private static final int RETRY_INTERNAL_MILLIS = 10000;

    /**
     * Supplies the key fields that pick a failed record's identifying values and the task name
     * under which error records are written.
     */
    private final SyncTaskInfo taskInfo;

    private final SyncErrorLogger syncErrorLogger;

    private final TopoTsnodeDao topoTsnodeDao;

    public TopoTargetBaseOperator(SyncTaskInfo taskInfo, ErrorLoggerDao errorLoggerDao,
                                  TopoTsnodeDao topoTsnodeDao) {
        this.taskInfo = taskInfo;
        // Each operator gets its own error logger wrapping the given DAO.
        this.syncErrorLogger = new SyncErrorLoggerImpl(errorLoggerDao);
        this.topoTsnodeDao = topoTsnodeDao;
    }

    @Override
    public SyncTaskResult addTargetData(SyncDataSet targetDataSet) {
        // Null input ends the call with an error result before any insert and without the retry
        // pause.
        if (targetDataSet == null || targetDataSet.getSyncData() == null) {
            return new SyncTaskResult("null.input", "input data set is null");
        }

        List<Map<String, Object>> records = targetDataSet.getSyncData();
        // One result collects successes from both passes, so sucCount is their sum.
        SyncTaskResult taskResult = new SyncTaskResult();

        // The first pass returns the records that failed, in input order.
        List<Map<String, Object>> reTryRecords = addTopoRecord(records, taskResult);

        if (!reTryRecords.isEmpty()) {
            // The pause is taken only when at least one record failed; a fully successful batch
            // returns at once.
            retrySleep();
            reTryRecords = addTopoRecord(reTryRecords, taskResult);

            // Only records failing both passes count as errors. Example: 5 records, 2 fail the
            // first pass and 1 of those fails again, giving sucCount 4 and errCount 1.
            taskResult.setErrCount(taskResult.getErrCount() + reTryRecords.size());
            for (Map<String, Object> reTryRecord : reTryRecords) {
                // Only the key fields of the failed record are logged, not the whole map.
                Map<String, Object> recordKeys = SyncTaskUtils.getInstance().getKey(reTryRecord, taskInfo.getKeyFields());
                writeErrorRecord(recordKeys);
            }
        }

        return taskResult;
    }

    private void writeErrorRecord(Map<String, Object> recordKeys) {
        syncErrorLogger.writeErrorRecord(recordKeys, taskInfo.getName(), "");
    }

    /**
     * Tries every record even after a failure, counting each insert that returns without throwing
     * and collecting the rest for the caller to retry.
     */
    private List<Map<String, Object>> addTopoRecord(List<Map<String, Object>> records, SyncTaskResult taskResult) {
        List<Map<String, Object>> reTryRecords = new LinkedList<>();
        for (Map<String, Object> record : records) {
            try {
                addTopoRecord(record);
                taskResult.setSucCount(taskResult.getSucCount() + 1);
            } catch (SyncException e) {
                LOGGER.error("add topo info failed.", e);
                reTryRecords.add(record);
            }
        }
        return reTryRecords;
    }

    /**
     * Maps the record onto a TopoTsnodeBean and inserts it. Every failure, from conversion or from
     * the DAO, leaves as a SyncException so the batch pass can catch it: a CommException is
     * wrapped directly, and any other exception gets the ADD_TOPO_INFO_FAILED code.
     */
    private void addTopoRecord(Map<String, Object> record) throws SyncException {
        try {
            TopoTsnodeBean topoInfo = CommonBeanUtils.getInstance().getObjectFromMap(record, TopoTsnodeBean.class);
            topoTsnodeDao.insert(topoInfo);
        } catch (CommException e) {
            throw new SyncException(e);
        } catch (Exception e) {
            throw new SyncException(TopoSyncRetCode.ADD_TOPO_INFO_FAILED, e);
        }
    }

    /**
     * An interrupt during the pause is logged and the interrupt flag is restored, and the retry pass still follows.
     */
    private void retrySleep() {
        try {
            TimeUnit.MILLISECONDS.sleep(RETRY_INTERNAL_MILLIS);
        } catch (InterruptedException ex) {
            LOGGER.error("sleep failed.", ex);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Updates row by row by primary key with no retry. The success count is the sum of rows the
     * DAO reports as updated, so a record matching no row adds 0. A failing record has its keys
     * written to the error log but is not added to errCount.
     */
    @Override
    public SyncTaskResult updateTargetData(SyncDataSet targetDataSet) {
        SyncTaskResult ret = new SyncTaskResult();
        List<Map<String, Object>> maps = targetDataSet.getSyncData();
        int succCount = 0;
        for (Map<String, Object> map: maps) {
            try {
                int retNum = topoTsnodeDao.updateByPrimaryKey(map);
                succCount += retNum;
                ret.setSucCount(succCount);
            }catch (Exception e) {
                Map<String, Object> recordKeys = SyncTaskUtils.getInstance().getKey(map, taskInfo.getKeyFields());
                writeErrorRecord(recordKeys);
                LOGGER.warn("updateTargetData fail: ", e);
            }
        }
        return ret;
    }

    @Override
    public SyncTaskResult deleteTargetData(SyncDataSet targetDataSet) {
        // No rows are deleted; the empty result reports nothing done.
        return new SyncTaskResult();
    }

    /**
     * Looks up each key map's objId; String.valueOf turns a missing objId into the text "null".
     * Keys with no matching row are skipped, so the result can be shorter than dataKeys and its
     * positions need not match.
     */
    @Override
    public List<Map<String, Object>> getTargetData(List<Map<String, Object>> dataKeys) {
        List<Map<String, Object>> retMaps = new ArrayList<>();
        for (Map<String, Object> map:dataKeys) {
            TopoTsnodeBean topoTsnodeBean = topoTsnodeDao.selectByPrimaryKey(String.valueOf(map.get(TopoSyncConst.OBJ_ID)));
            Map<String, Object> atomMap = null;
            if (topoTsnodeBean != null) {
                try {
                    // A bean that fails conversion is logged, and the null map is still added to
                    // the result.
                    atomMap = CommonBeanUtils.getInstance().getObjectMap(topoTsnodeBean);
                } catch (CommException e) {
                    LOGGER.error("getTargetData failed.", map.get(TopoSyncConst.OBJ_ID), e);
                }
                retMaps.add(atomMap);
            }
        }
        return retMaps;
    }
}
