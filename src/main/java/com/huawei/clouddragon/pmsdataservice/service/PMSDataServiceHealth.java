/*
 * Exposes a single GET health-check endpoint at /pmsdataservice/v1/healthcheck and hands the
 * request context straight to the health delegate, which decides the outcome.
 */
package com.huawei.clouddragon.pmsdataservice.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceHealthDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.clouddragon.pmsdataservice.service.PMSDataServiceHealth")
@Path("/pmsdataservice/v1/healthcheck")
@Target("PMSDataServiceHealth")
public class PMSDataServiceHealth
{
    @Autowired
    private PMSDataServiceHealthDelegate delegate;
    
    @GET
    public void healthCheck(HttpContext context) throws ServiceException
    {
        // Returns nothing itself, and any ServiceException from the delegate propagates to the
        // caller.
        delegate.healthCheck(context);
    }

}
