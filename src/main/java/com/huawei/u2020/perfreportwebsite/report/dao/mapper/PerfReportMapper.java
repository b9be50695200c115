package com.huawei.u2020.perfreportwebsite.report.dao.mapper;

import com.huawei.u2020.perfreportwebsite.report.model.PerfDataFetchPolicy;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * mapper 执行数据库操作 接口声明 该接口由mybatis框架动态生成，调用接口方法即可
 */
public interface PerfReportMapper {
    /**
     * 查询表名
     *
     * @param queryDataPolicy 查询条件
     * @return 返回查询结果
     */
    List<String> queryPerfTables(PerfDataFetchPolicy queryDataPolicy);

    /**
     * 查询报表
     *
     * @param querySql SQL语句
     * @return 返回查询结果
     */
    List<Map<String, Object>> queryGeneralReport(@Param("querySql") String querySql);

    /**
     * 自定义报表
     *
     * @param querySql SQL语句
     * @return 返回查询结果
     */
    List<String> queryCustomizeSql(@Param("querySql") String querySql);

    /**
     * 查询组名详细
     *
     * @param groupInfo 组名
     * @return 返回查询结果
     */
    List<Map<String, Object>> queryGroupDetail(Map<String, String> groupInfo);

    /**
     * 查询综合组的匹配数据
     *
     * @param groupFilterInfo 过滤信息
     * @return 返回查询结果
     */
    List<Map<String, Object>> qryCommGroupFilter(Map<String, String> groupFilterInfo);

}
