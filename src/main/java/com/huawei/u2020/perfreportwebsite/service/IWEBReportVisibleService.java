/*
 * Publishes a single POST endpoint at /perfreportwebsite/v1/iwebreport/visible that accepts a JSON
 * IWEBReportRequest and returns an IWEBReportResponse. The method has no sub-path, so it answers
 * at the class path itself. It forwards the HttpContext and the request to the injected delegate
 * and returns the delegate's result.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBReportVisibleServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportResponse;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.IWEBReportVisibleService")
@Path("/perfreportwebsite/v1/iwebreport/visible")
@Target("IWEBReportVisibleService")
public class IWEBReportVisibleService {

    @Autowired
    private IWEBReportVisibleServiceDelegate delegate;
    
    @POST
    @Produces("application/json")
    @Consumes("application/json")
    public IWEBReportResponse iwebReportVisible(HttpContext context, @NotNull @Valid IWEBReportRequest param) throws ServiceException {
        return delegate.iwebReportVisible(context, param);
    }
}
