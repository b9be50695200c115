package com.huawei.ncepms.aggregate.service;

/**
 * 聚合用户配置接口类
 *
 */
public interface AggUserConfigService {
    /**
     * 最大最小值聚合使能判断
     *
     * @return 使能否
     */
    boolean isMaxMinAggEnabled();

    /**
     * 聚合功能开关
     *
     * @return boolean
     */
    boolean isAggEnabled();
}
