package com.huawei.nce.report.sync.component;

/**
 * SyncComponentConst
 * define the sync component constants
 */
public interface SyncComponentConst {
    // the sync target data operator
    String TOPO_TARGET_DATA_OPERATOR = "topo.target.data.operator";

    /**
     * Key for the topology sync task, next to the operator key above.
     */
    String TOPO_TARGET_DATA_TASK = "topo.target.data.task";
}
