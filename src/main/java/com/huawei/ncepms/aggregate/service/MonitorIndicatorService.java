package com.huawei.ncepms.aggregate.service;

import com.huawei.ncepms.aggregate.pojo.Indicator;

import java.util.Set;

/**
 * 监控指标分组相关接口
 *
 */
public interface MonitorIndicatorService {
    /**
     * 获得指标组中的指标信息
     *
     * @param indicatorGroupId 指标组id
     * @return 指标信息
     */
    Set<Indicator> getMonitorIndicators(Integer indicatorGroupId);
}
