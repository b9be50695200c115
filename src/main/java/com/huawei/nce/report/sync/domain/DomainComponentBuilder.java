/*
 * Supplies the sync framework with the demo target operator and data source. Both methods ignore
 * the task info and make a new instance on every call, so no state is carried between tasks.
 */
package com.huawei.nce.report.sync.domain;

import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.api.SyncComponentBuilder;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

/**
 * demo data sync component build
 */
public class DomainComponentBuilder implements SyncComponentBuilder {
    @Override
    public SyncTargetDataOperator buildTargetOperator(SyncTaskInfo taskInfo) throws SyncException {
        return new DomainSyncTargetOpera();
    }

    @Override
    public SyncDataSource buildDataSource(SyncTaskInfo taskInfo) throws SyncException {
        return new DomainDataSource();
    }
}
