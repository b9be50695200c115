/*
 * Builds the source and target components for topology sync tasks from the injected tsnode and
 * error log daos. The data source is chosen by task type: the regular type uses SyncTopoInfoImpl,
 * and the redo type uses TopoRedoSyncDataSource reading the error log. The target operator is a
 * TopoTargetDataOperator for every non-null task.
 */
package com.huawei.nce.report.sync.component;

import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.topo.SyncTopoInfoImpl;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.api.SyncComponentBuilder;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * topo sync component builder, used to get sync data source and sync target operator
 */
@Component
public class TopoSyncComponentBuilder implements SyncComponentBuilder {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoSyncComponentBuilder.class);

    @Autowired
    private TopoTsnodeDao topoTsnodeDao;

    @Autowired
    private ErrorLoggerDao errorLoggerDao;

    @Override
    public SyncTargetDataOperator buildTargetOperator(SyncTaskInfo taskInfo) throws SyncException {
        // A null task is rejected with the "null.input" code before any operator is built.
        if (taskInfo == null) {
            throw new SyncException("null.input", "input task information is null");
        }
        // The task type is not examined here, so redo tasks also get TopoTargetDataOperator.
        TopoTargetDataOperator dataOperator = new TopoTargetDataOperator(taskInfo, errorLoggerDao, topoTsnodeDao);
        LOGGER.info("get target data operator for {} {} success", taskInfo.getName(), taskInfo.getType());
        return dataOperator;
    }

    @Override
    public SyncDataSource buildDataSource(SyncTaskInfo taskInfo) throws SyncException {
        String type = taskInfo.getType();
        // Any type other than the two listed is logged and falls through to a default
        // SyncTopoInfoImpl below.
        if ("topo.data.sync.task.type".equals(type)) {
            return new SyncTopoInfoImpl(topoTsnodeDao);
        }  else if ("topo.data.sync.redo".equals(type)) {
            return new TopoRedoSyncDataSource(errorLoggerDao, taskInfo);
        } else {
            LOGGER.error("buildDataSource unknown task type {}", type);
        }
        return new SyncTopoInfoImpl(topoTsnodeDao);
    }
}
