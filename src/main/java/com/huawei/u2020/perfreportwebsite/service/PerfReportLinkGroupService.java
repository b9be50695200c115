/*
 * Offers one POST endpoint at /perfreportwebsite/v1/linkgroup/data. It takes the same
 * HistoryDQRequest used by the history-data routes and returns an IWEBLinkGroupResponse. It keeps
 * no state of its own: each call goes with its HttpContext to the injected delegate, the
 * delegate's result is returned, and any ServiceException propagates.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportLinkGroupServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBLinkGroupResponse;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.PerfReportLinkGroupService")
@Path("/perfreportwebsite/v1/linkgroup/data")
@Target("PerfReportLinkGroupService")
public class PerfReportLinkGroupService {

    @Autowired
    private PerfReportLinkGroupServiceDelegate delegate;
    
    @POST
    @Produces("application/json")
    @Consumes("application/json")
    public IWEBLinkGroupResponse doQuery(HttpContext context, @NotNull @Valid HistoryDQRequest param) throws ServiceException {
        return delegate.doQuery(context, param);
    }
}
