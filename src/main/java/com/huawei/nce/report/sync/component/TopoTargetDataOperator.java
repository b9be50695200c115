/*
 * Adapts topology table writes to the sync framework's full target interface. Add, update, delete
 * and read calls pass straight to a TopoTargetBaseOperator built from the same task info and DAO.
 * Recording of source keys and removal of rows missing from the source go to the DAO directly.
 */
package com.huawei.nce.report.sync.component;

import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.topo.bean.TopoTsnodeBean;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.frame.sync.api.SyncTargetDataBaseOperator;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;
import com.huawei.pure.frame.sync.model.SyncTaskResult;
import com.huawei.pure.sdk.bean.CommonBeanUtils;
import com.huawei.pure.sdk.exception.CommException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * topo table operation
 */
public class TopoTargetDataOperator implements SyncTargetDataOperator {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoTargetDataOperator.class);

    private final SyncTargetDataBaseOperator topoOperator;

    private final TopoTsnodeDao topoTsnodeDao;
    public TopoTargetDataOperator(SyncTaskInfo taskInfo, ErrorLoggerDao errorLoggerDao,
                                  TopoTsnodeDao topoTsnodeDao) {
        this.topoTsnodeDao = topoTsnodeDao;
        // The base operator gets the same DAO instance, so both paths act through one table access
        // object.
        this.topoOperator = new TopoTargetBaseOperator(taskInfo, errorLoggerDao, topoTsnodeDao);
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
        LOGGER.debug("do nothing for resource sync task");
        List<Map<String, Object>> maps = sourceDataSet.getSyncData();
        for (Map<String, Object> map: maps) {
            try {
                // Each source map is converted to a bean and handed to the DAO one at a time. A
                // map that fails conversion is logged and its key is not passed on, while the rest
                // of the batch continues.
                topoTsnodeDao.addSourceDataKeys(CommonBeanUtils.getInstance().getObjectFromMap(map, TopoTsnodeBean.class));
            } catch (CommException e) {
                LOGGER.error("addSourceDataKeys fail: ", e);
            }
        }
    }

    @Override
    public void deleteDataNotInSource() {
        // Nothing is filtered or passed here; the DAO call is the whole operation.
        topoTsnodeDao.deleteDataNotInSource();
    }

    @Override
    public List<Map<String, Object>> getTargetData(List<Map<String, Object>> dataKeys) {
        return topoOperator.getTargetData(dataKeys);
    }
}
