/*
 * Target operator for redo tasks. addTargetData, updateTargetData, deleteTargetData and
 * getTargetData are delegated to a TopoTargetBaseOperator built from the same task, error log dao
 * and tsnode dao. addSourceDataKeys and deleteDataNotInSource only log. A redo run therefore
 * writes the replayed records, and the source-key step does nothing, so no target rows are removed
 * for missing source keys.
 */
package com.huawei.nce.report.sync.component;

import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.frame.sync.api.SyncTargetDataBaseOperator;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.sync.model.SyncTaskResult;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * topo target operator for redo task type
 */
public class TopoRedoTargetOperator implements SyncTargetDataOperator {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoRedoTargetOperator.class);

    /**
     * Single delegate created in the constructor and shared by every data method.
     */
    private final SyncTargetDataBaseOperator topoOperator;

    /**
     * constructor
     *
     * @param syncTaskInfo task
     * @param errorLoggerDao error dao
     * @param topoTsnodeDao topo node data
     */
    public TopoRedoTargetOperator(SyncTaskInfo syncTaskInfo,
                                  ErrorLoggerDao errorLoggerDao,
                                  TopoTsnodeDao topoTsnodeDao) {
        topoOperator = new TopoTargetBaseOperator(syncTaskInfo, errorLoggerDao, topoTsnodeDao);
    }

    @Override
    public SyncTaskResult addTargetData(SyncDataSet targetDataSet) {
        return topoOperator.addTargetData(targetDataSet);
    }

    @Override
    public SyncTaskResult updateTargetData(SyncDataSet targetDataSet) {
        return topoOperator.updateTargetData(targetDataSet);
    }

    @Override
    public SyncTaskResult deleteTargetData(SyncDataSet targetDataSet) {
        return topoOperator.deleteTargetData(targetDataSet);
    }

    @Override
    public void addSourceDataKeys(SyncDataSet sourceDataSet) {
        // Source keys are not recorded here, which leaves deleteDataNotInSource with nothing to
        // compare.
        LOGGER.info("redo task in add Source Data Keys, do nothing.");
    }

    @Override
    public void deleteDataNotInSource() {
        LOGGER.info("redo task in delete Data Not In Source, do nothing.");
    }

    @Override
    public List<Map<String, Object>> getTargetData(List<Map<String, Object>> dataKeys) {
        return topoOperator.getTargetData(dataKeys);
    }
}
