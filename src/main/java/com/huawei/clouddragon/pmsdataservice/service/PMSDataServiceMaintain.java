/*
 * REST resource for maintenance tasks under /pmsdataservice: a POST auto-maintain trigger at
 * /cron/maintain, the prompt dump task (start, cancel, status), and get and set of the default
 * life-cycle configuration. Each method is a one-line pass-through to the maintain delegate and
 * keeps no state. The JSON endpoints return the delegate's model objects as the response.
 */
package com.huawei.clouddragon.pmsdataservice.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.clouddragon.pmsdataservice.delegate.PMSDataServiceMaintainDelegate;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConf;
import com.huawei.clouddragon.pmsdataservice.model.DefaultLifeCycleConfResp;
import com.huawei.clouddragon.pmsdataservice.model.MaintainResp;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpConfig;
import com.huawei.clouddragon.pmsdataservice.model.PromptDumpStatus;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.clouddragon.pmsdataservice.service.PMSDataServiceMaintain")
@Path("/pmsdataservice")
@Target("PMSDataServiceMaintain")
public class PMSDataServiceMaintain
{
    /**
     * Spring-injected delegate shared by all endpoints here.
     */
    @Autowired
    private PMSDataServiceMaintainDelegate delegate;
    
    @POST
    @Path("/cron/maintain")
    public void doAutoMaintain(HttpContext httpContext) throws ServiceException{
    	delegate.doAutoMaintain(httpContext);
    }
    
    @GET
    @Path("/maintain/cancelPromptDumpTask")
    public void cancelPromptDumpTask(HttpContext httpContext) throws ServiceException{
    	// Cancelling uses GET and reads no parameters, so no task identifier comes from the
    	// request.
    	delegate.cancelPromptDumpTask(httpContext);
    }

    @POST
    @Path("/maintain/doPromptDumpTask")
    @Consumes("application/json")
    @Produces("application/json")
    public MaintainResp doPromptDumpTask(HttpContext httpContext, @Valid PromptDumpConfig promptDumpConfig)
            throws ServiceException
    {
        return delegate.doPromptDumpTask(httpContext, promptDumpConfig);
    }

    @GET
    @Path("/maintain/getDefaultLifeCycleConfigs")
    @Consumes("application/json")
    @Produces("application/json")
    public DefaultLifeCycleConfResp getDefaultLifeCycleConfigs(HttpContext httpContext)
            throws ServiceException
    {
        return delegate.getDefaultLifeCycleConfigs(httpContext);
    }
    
    @GET
    @Path("/maintain/getPromptDumpTaskStatus")
    public PromptDumpStatus getPromptDumpTaskStatus(HttpContext httpContext)
            throws ServiceException
    {
        // No @Produces is declared here, unlike the other model-returning endpoints, so the media
        // type of the status is left to the framework default.
        return delegate.getPromptDumpTaskStatus(httpContext);
    }
    
    @POST
    @Path("/maintain/setDefaultLifeCycleConfigs")
    @Consumes("application/json")
    @Produces("application/json")
    public MaintainResp setDefaultLifeCycleConfigs(HttpContext httpContext, @Valid DefaultLifeCycleConf defaultLifeCycleConf)
            throws ServiceException
    {
        return delegate.setDefaultLifeCycleConfigs(httpContext, defaultLifeCycleConf);
    }

}
