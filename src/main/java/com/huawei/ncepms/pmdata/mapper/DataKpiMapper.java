package com.huawei.ncepms.pmdata.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface DataKpiMapper {
    /**
     * 获取指标组与资源类型的对应关系: IndiGrpId -> ResTypeId
     *
     * @return [{indiGroupId, ResTypeId},]
     */
    List<Map<String, Object>> initMapIndiGrpToResType();

    /**
     * 根据指标组ID获取指标
     *
     * @param indiGroupId 指标组ID
     * @return List 指标list
     */
    List<String> getKpiIndiLst(@Param("indiGrpId") long indiGroupId);

    /**
     * 查询KPI表是否存在
     *
     * @param tblName 表名
     * @return 查询结果
     */
    int queryKpiTbl(String tblName);
}
