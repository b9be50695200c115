/*
 * Answers the health check endpoint by doing nothing, so any request that reaches this bean
 * returns normally without checking any dependency.
 */
package com.huawei.clouddragon.pmsdataservice.impl;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceHealthDelegate;

import org.springframework.stereotype.Component;

@Component
public class PMSDataServiceHealthDelegateImpl implements PMSDataServiceHealthDelegate {

    @Override
    public void healthCheck(HttpContext context) throws ServiceException {
        // do nothing
    }
}
