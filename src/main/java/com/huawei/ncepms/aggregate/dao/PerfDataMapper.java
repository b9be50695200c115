package com.huawei.ncepms.aggregate.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * All queries take an untyped map, so its keys must match the names referenced in the mapped
 * statements.
 */
@Mapper
public interface PerfDataMapper {

    /**
     * query performance data by partition id
     *
     * @param dbRequestInfo request params
     * @return performance data
     */
    List<Map<String, Object>> queryPerfDataByPartitionId(Map<String, Object> dbRequestInfo);

    /**
     * query performance data from a single table
     *
     * @param dbRequestInfo request params
     * @return performance data
     */
    List<Map<String, Object>> queryPerfDataSingleTable(Map<String, Object> dbRequestInfo);

    /**
     * query performance data
     *
     * @param dbRequestInfo request params
     * @return performance data
     */
    List<Map<String, Object>> queryPerfData(Map<String, Object> dbRequestInfo);

    /**
     * Query the NE list
     *
     * @param dbRequestInfo request params
     * @return NE list
     */
    List<Integer> queryNeList(Map<String, Object> dbRequestInfo);
}
