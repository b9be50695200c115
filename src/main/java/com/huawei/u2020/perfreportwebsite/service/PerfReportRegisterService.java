/*
 * Registers reports through one POST endpoint at /perfreportwebsite/v1/report/register. It reads a
 * JSON ReportRegisterRequest and hands it, with the HttpContext, to the injected delegate. The
 * delegate's String result is the response, and nothing here checks or changes the request beyond
 * its declared constraints.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportRegisterServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.ReportRegisterRequest;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.PerfReportRegisterService")
@Path("/perfreportwebsite/v1/report/register")
@Target("PerfReportRegisterService")
public class PerfReportRegisterService {

    @Autowired
    private PerfReportRegisterServiceDelegate delegate;
    
    @POST
    @Produces("application/json")
    @Consumes("application/json")
    public String doRegister(HttpContext context, @NotNull @Valid ReportRegisterRequest param) throws ServiceException {
        return delegate.doRegister(context, param);
    }
    
}
