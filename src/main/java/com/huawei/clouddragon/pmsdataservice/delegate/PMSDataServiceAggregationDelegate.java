package com.huawei.clouddragon.pmsdataservice.delegate;

import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.remoteservice.exception.ServiceException;

/**
 * period and aggregationType are both Integer, so passing them swapped compiles unnoticed; keep
 * the order. Being boxed, either can arrive null.
 */
public interface PMSDataServiceAggregationDelegate {
    /**
     * startAggregation
     * 执行聚合
     * 
     * @param context HttpContext
     * @param period 执行周期
     * @param aggregationType 聚合周期
     * @throws ServiceException remoteService Exception
     */
    void startAggregation(HttpContext context, Integer period, Integer aggregationType) throws ServiceException;
    
    /**
     * cleanHistory
     * 清除历史数据
     * 
     * @param context HttpContext
     * @throws ServiceException remoteService Exception
     */
    void cleanHistory(HttpContext context) throws ServiceException;
}
