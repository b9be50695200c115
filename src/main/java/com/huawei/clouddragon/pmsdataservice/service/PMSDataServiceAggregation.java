/*
 * REST resource with two POST entry points under /pmsdataservice/corn, one that starts aggregation
 * and one that clears its history. Each call is forwarded unchanged to the injected aggregation
 * delegate, which does all the work. No state is kept in this class.
 */
package com.huawei.clouddragon.pmsdataservice.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.QueryParam;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceAggregationDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.clouddragon.pmsdataservice.service.PMSDataServiceAggregation")
@Path("/pmsdataservice/corn")
@Target("PMSDataServiceAggregation")
public class PMSDataServiceAggregation
{
    /**
     * Spring injects this, and every endpoint below depends on it.
     */
    @Autowired
    private PMSDataServiceAggregationDelegate delegate;
    
    @POST
    @Path("/startaggregation")
    public void startAggregation(HttpContext httpContext, @QueryParam("index") Integer index, @QueryParam("total") Integer total) throws ServiceException
    {
    	 // index and total go on as boxed Integers with no checks here, so handling of absent
    	 // values rests with the delegate.
    	 delegate.startAggregation(httpContext, index, total);
    }
    
    @POST
    @Path("/timeaggregation/cleanhistory")
    public void cleanHistory(HttpContext httpContext) throws ServiceException 
    {
    	delegate.cleanHistory(httpContext);
    }

}
