package com.huawei.ncepms.aggregate.dao;

import com.huawei.ncepms.aggregate.pojo.TableDesc;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * Begin and end times are passed as strings, so the caller must format them as the SQL compares
 * them.
 */
public interface TablePartitionMapper {
    /**
     * query active data tables
     *
     * @param indicatorGrpId aggregate indicator group id
     * @param periodMinutes  aggregate period in minutes
     * @param tableTypes     aggregate indicator table type
     * @param beginTime      aggregate partition begin time
     * @param endTime        aggregate partition end time
     * @return table description list
     */
    List<TableDesc> queryActiveTable(@Param("indicatorGrpId") Integer indicatorGrpId,
            @Param("periodMinutes") Integer periodMinutes,
            @Param("tableTypes") Set<Integer> tableTypes, @Param("beginTime") String beginTime,
            @Param("endTime") String endTime);
}
