package com.huawei.clouddragon.pmsdataservice.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;

/**
 * As with startAggregation, period and aggregationType are both Integer, so swapped arguments
 * compile unnoticed; keep the order.
 */
public interface PMSLogicAggregatorDelegate {
    /**
     * logicAggregation
     * 执行聚合
     * 
     * @param context HttpContext
     * @param period 执行周期
     * @param aggregationType 聚合周期
     * @throws ServiceException remoteService Exception
     */
    void logicAggregation(HttpContext context, Integer period, Integer aggregationType) throws ServiceException;
    
    /**
     * cleanHistory
     * 清除历史数据
     * 
     * @param context HttpContext
     * @throws ServiceException remoteService Exception
     */
    void cleanHistory(HttpContext context) throws ServiceException;
}
