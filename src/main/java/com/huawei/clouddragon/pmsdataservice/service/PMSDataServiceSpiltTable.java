/*
 * Exposes one POST endpoint at /pmsdataservice/cron/splittable that triggers table splitting by
 * passing the request context to the split-table delegate.
 */
package com.huawei.clouddragon.pmsdataservice.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceSpiltTableDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.clouddragon.pmsdataservice.service.PMSDataServiceSpiltTable")
@Path("/pmsdataservice/cron/splittable")
@Target("PMSDataServiceSpiltTable")
public class PMSDataServiceSpiltTable
{
    @Autowired
    private PMSDataServiceSpiltTableDelegate delegate;
    
    @POST
    public void doSplitTable(HttpContext httpContext) throws ServiceException
    {
    	// No parameters are read here, so what gets split is left entirely to the delegate.
    	delegate.doSplitTable(httpContext);
    }

}
