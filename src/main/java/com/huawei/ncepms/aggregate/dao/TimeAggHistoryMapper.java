/*
 * Declares MyBatis statements to insert, query and delete aggregation task history; the delete
 * binds its String argument as fromTime.
 */
package com.huawei.ncepms.aggregate.dao;

import com.huawei.ncepms.aggregate.pojo.AggregationTaskHistory;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface TimeAggHistoryMapper {

    void insertAggregationHistory(AggregationTaskHistory history);

    List<AggregationTaskHistory> queryLatestAggregation(Map<String, Object> map);

    void deleteAggregationHistory(@Param("fromTime") String fromTime);
}
