package com.huawei.u2020.perfreportwebsite.report.dao.mapper;

import java.util.Map;

/**
 * 临时表操作
 */
public interface PerfReportTemporaryMapper {
    /**
     * 创建表
     *
     * @param subQuerySql 查询SQL
     * @return 返回创建结果
     */
    int createTempTable(Map<String, Object> subQuerySql);

    /**
     * 更新表
     *
     * @param subQuerySql 查询SQL
     * @return 返回更新结果
     */
    int updateTempTable(Map<String, Object> subQuerySql);
}
