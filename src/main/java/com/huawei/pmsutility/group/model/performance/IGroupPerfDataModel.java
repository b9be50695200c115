package com.huawei.pmsutility.group.model.performance;

import com.huawei.pmsutility.common.PerfException;

/**
 * This interface is used to retrieve perf data from the server, whenever user tries to generate query from group , sub group or a resource.
 * 
 * 
 */
public interface IGroupPerfDataModel {
    /**
     * Based on the {@link IQueryInfo} query, this api fetches perf data required for the query from server & provides with required filtered perf data
     * as {@link PerformanceData}.
     * 
     * @param queryObject : IQueryInfo
     * @return PerformanceData : Filtered perf data
     * @throws PerfException : incase of any exceptions occurred during the provision of the operation.
     */
    PerformanceData getPerfData(IQueryInfo queryObject) throws PerfException;
}
