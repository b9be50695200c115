/*
 * REST resource under /pmsdataservice/corn/logicaggregation with a POST that starts logic
 * aggregation and a POST at /cleanhistory that clears its history. Both forward unchanged to the
 * logic-aggregator delegate.
 */
package com.huawei.clouddragon.pmsdataservice.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.QueryParam;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSLogicAggregatorDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.clouddragon.pmsdataservice.service.PMSLogicAggregator")
@Path("/pmsdataservice/corn/logicaggregation")
@Target("PMSLogicAggregator")
public class PMSLogicAggregator
{
    @Autowired
    private PMSLogicAggregatorDelegate delegate;
    
    @POST
    public void logicAggregation(HttpContext httpContext, @QueryParam("index") Integer index, @QueryParam("total") Integer total) throws ServiceException
    {
    	 // index and total are forwarded unchecked as boxed Integers, the same way as
    	 // startAggregation in PMSDataServiceAggregation.
    	 delegate.logicAggregation(httpContext, index, total);
    }
    
    @POST
    @Path("/cleanhistory")
    public void cleanHistory(HttpContext httpContext) throws ServiceException 
    {
    	delegate.cleanHistory(httpContext);
    }

}
