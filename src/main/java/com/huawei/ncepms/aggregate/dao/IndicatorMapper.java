/*
 * Declares MyBatis queries over indicators and monitored indicator groups. Each @Param value is
 * the name the mapped SQL uses, so IndicatorGrpId and indicatorGrpId must match their statements
 * exactly.
 */
package com.huawei.ncepms.aggregate.dao;

import com.huawei.ncepms.aggregate.pojo.Indicator;
import com.huawei.ncepms.aggregate.pojo.MonitorIndicatorGroup;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IndicatorMapper {

    List<Indicator> loadIndicators();

    List<Indicator> loadIndicatorsOfGroup(@Param("indicatorGrpId") int indicatorGrpId);

    List<Indicator> loadIndicatorById(@Param("indicatorId") int indicatorId);

    List<MonitorIndicatorGroup> getMonitorIndGrpIdByIndex(@Param("index") int index,@Param("total") int total);

    List<Integer> queryMonitorIndicatorOfIndGroup(@Param("IndicatorGrpId") int indicatorGrpId);

    int countIndicators(@Param("IndicatorGrpId") long  indicatorGrpId);
}
