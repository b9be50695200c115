/*
 * Contract for querying the most recent aggregation runs of a resource type and granularity,
 * recording one run's result, and deleting history that has aged out.
 */
package com.huawei.ncepms.logicaggregate.service;

import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationHistory;
import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationTask;

import java.util.List;

public interface LogicAggregateHistoryService {
    List<LogicAggregationTask> queryLatestAggregation(long logicId, int pmsResTypeId, int granularity, int limitSize);

    void insertAggregationHistory(LogicAggregationHistory aggHist);

    void deleteAgedHistory();
}
