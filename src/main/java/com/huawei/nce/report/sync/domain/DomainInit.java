/*
 * Registers the demo sync task with the sync and task frameworks. It records static info holding
 * the task name, both task types and the key fields. It then maps the normal and the redo task
 * type to one shared task executor builder and one shared component builder, so a redo run is
 * built the same way as a normal one.
 */
package com.huawei.nce.report.sync.domain;

import com.huawei.nce.report.sync.TopoSyncTaskExecutorBuilder;
import com.huawei.pure.frame.sync.SyncComponentBuilders;
import com.huawei.pure.frame.sync.api.SyncComponentBuilder;
import com.huawei.pure.frame.sync.component.SyncStaticInfo;
import com.huawei.pure.frame.sync.component.SyncStaticInfoManager;
import com.huawei.pure.frame.task.manager.TaskFrameBuilders;
import com.huawei.pure.frame.task.manager.api.TaskExecutorBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Init for demo data sync
 */
public final class DomainInit {
    private static final Logger LOGGER = LoggerFactory.getLogger(DomainInit.class);

    /**
     * private
     */
    private DomainInit() {
    }

    /**
     * init
     */
    public static void init() {
        SyncStaticInfo staticInfo = new SyncStaticInfo();
        staticInfo.setTaskName(DomainConst.DOMAIN_SYNC_TASK_NAME);
        staticInfo.setTaskType(DomainConst.DOMAIN_SYNC_TASK_TYPE);
        staticInfo.setRedoTaskType(DomainConst.DOMAIN_REDO_SYNC_TASK_TYPE);
        // The key fields come from the shared DomainKeyFields list: resId and resTypeId.
        staticInfo.setKeyFields(DomainKeyFields.getInstance().getKeyFields());
        SyncStaticInfoManager.getInstance().addStaticInfo(staticInfo);

        // The executor builder reused here is TopoSyncTaskExecutorBuilder, a single instance
        // registered under both types.
        TaskExecutorBuilder taskExecutorBuilder = new TopoSyncTaskExecutorBuilder();
        TaskFrameBuilders.getInstance().registerTaskBuilder(DomainConst.DOMAIN_REDO_SYNC_TASK_TYPE, taskExecutorBuilder);
        TaskFrameBuilders.getInstance().registerTaskBuilder(DomainConst.DOMAIN_SYNC_TASK_TYPE, taskExecutorBuilder);

        SyncComponentBuilder componentBuilder = new DomainComponentBuilder();
        SyncComponentBuilders.getInstance().registerBuilder(DomainConst.DOMAIN_REDO_SYNC_TASK_TYPE, componentBuilder);
        SyncComponentBuilders.getInstance().registerBuilder(DomainConst.DOMAIN_SYNC_TASK_TYPE, componentBuilder);

        LOGGER.info("init DataSyncManager success.");
    }
}
