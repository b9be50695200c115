/*
 * Declares MyBatis queries that load resource aggregation indicators as LogicAggIndicator beans
 * and read the monitor indicators of one logic id.
 */
package com.huawei.ncepms.logicaggregate.dao;

import com.huawei.ncepms.common.model.MonitorIndicator;
import com.huawei.ncepms.logicaggregate.bean.pojo.LogicAggIndicator;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LogicAggIndicatorMapper {
    /**
     * 加载资源聚合配置的指标组数据
     *
     * @return monitor-ind-group monitor-ind对应数据
     */
    List<LogicAggIndicator> loadResAggIndicators();

    List<MonitorIndicator> queryResMonitorIndicators(@Param("logicId") long logicId);
}
