/*
 * Declares MyBatis operations on logic aggregation history rows: insert one row, query rows by
 * logic id, resource type, granularity and a latestNum count, and delete rows before a collect
 * time for a granularity.
 */
package com.huawei.ncepms.logicaggregate.dao;

import com.huawei.ncepms.logicaggregate.bean.model.LogicAggregationHistory;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.apache.ibatis.annotations.Param;

/**
 * 资源逻辑聚合结果表Mapper
 */
public interface LogicAggHistoryMapper {
    void insertAggregationHistory(LogicAggregationHistory history);

    List<LogicAggregationHistory> queryLatestAggregation(@Param("logicId") long logicId,
        @Param("pmsResTypeId") int pmsResTypeId, @Param("granularity") int granularity,
        @Param("latestNum") int latestNum);

    void deleteAggregationHistory(@NotNull @Param("beforeCollectTime") String beforeCollectTime,
        @Param("granularity") Integer granularity);
}
