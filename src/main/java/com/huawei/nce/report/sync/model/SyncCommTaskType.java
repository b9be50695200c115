/*
 * Holds string keys for resource sync tasks. The data-clean keys have the same values as those in
 * SyncFrameTaskType.
 */
package com.huawei.nce.report.sync.model;

public interface SyncCommTaskType {

    /**
     * 资源分类全量同步
     */
    String RESOURCE_SYNC_TASK_GROUP = "resource.sync.task.group";

    /**
     * 资源全量同步
     */
    String RESOURCE_SYNC_DATA_CLEAN = "sync.res.data.clean";
    /**
     * 资源全量同步类型
     */
    String RESOURCE_SYNC_DATA_CLEAN_TYPE = "sync.res.data.clean.type";
}
