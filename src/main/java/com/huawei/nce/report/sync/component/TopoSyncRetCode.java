/*
 * Adds a return code to the sync framework's codes, marking a failed topology record insert.
 */
package com.huawei.nce.report.sync.component;

import com.huawei.pure.frame.sync.model.SyncRetCode;

/**
 * topo sync Ret code
 */
public interface TopoSyncRetCode extends SyncRetCode {
    String ADD_TOPO_INFO_FAILED = "add.topo.info.failed";
}
