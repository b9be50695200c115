/*
 * Declares one MyBatis query that reads performance rows as column-name maps from a named table
 * for given logic ids at one collect time.
 */
package com.huawei.ncepms.logicaggregate.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ResourcePerfDataMapper {
    List<Map<String, Object>> queryPerfDataOnCollectTime(@Param("tableName") String tableName,
        @Param("logicIdList") List<Long> logicIdList, @Param("collectTime") String collectTime);
}
