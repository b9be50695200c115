package com.huawei.pmsutility.group.model.performance;

/**
 * Different Graph types which can be displayed in group perf query.
 * 
 */
public enum GraphType {

    /**
     * The graph type reaches a query through GroupQueryInfo, next to the time bucket.
     */
    SUM_PERF_DATA,

    AVG_PERF_DATA,

    MIN_PERF_DATA,

    MAX_PERF_DATA,

}
