/*
 * Starts the delegate's sync routine through a POST on /perfreportwebsite/v1/iwebDataSyncTask,
 * with no request body and no response body. The handler passes only the HttpContext to the
 * injected delegate, so all the work happens there. The request ends when that call returns or
 * throws a ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteSyncDelegate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.PerfReportWebsiteSync")
@Path("/perfreportwebsite/v1/iwebDataSyncTask")
@Target("PerfReportWebsiteSync")
public class PerfReportWebsiteSync {

    @Autowired
    private PerfReportWebsiteSyncDelegate delegate;
    
    @POST
    public void doSync(HttpContext context
                            ) throws ServiceException{
    	delegate.doSync(context);
    }
}
