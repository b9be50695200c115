/*
 * Provides a health-check probe as a GET on /perfreportwebsite/v1/healthcheck that takes no
 * parameters and returns no body. The handler only calls the injected delegate with the
 * HttpContext. Its outcome rests solely on whether that call completes or throws a
 * ServiceException, which propagates.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteHealthDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.PerfReportWebsiteHealth")
@Path("/perfreportwebsite/v1/healthcheck")
@Target("PerfReportWebsiteHealth")
public class PerfReportWebsiteHealth {

    @Autowired
    private PerfReportWebsiteHealthDelegate delegate;
    
    @GET
    public void healthCheck(HttpContext context
                            ) throws ServiceException{
    	delegate.healthCheck(context);
    }
}
