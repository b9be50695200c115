/*
 * Holds the string keys for the full resource data-clean sync task and its type.
 */
package com.huawei.nce.report.sync.init.model;

public interface SyncFrameTaskType {

    /**
     * 资源全量同步
     */
    String RESOURCE_SYNC_DATA_CLEAN = "sync.res.data.clean";
    /**
     * 资源全量同步类型
     */
    String RESOURCE_SYNC_DATA_CLEAN_TYPE = "sync.res.data.clean.type";
}
