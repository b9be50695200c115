/*
 * Serves report-resource lookups under /perfreportwebsite/v1/report as two GET endpoints that read
 * their key from a query parameter and return JSON. Both methods pass the HttpContext and the
 * string straight to the injected delegate and return its result. The first returns a list of
 * ReportResource for a parent id, and the second returns one ReportResourceDetail for an indicator
 * group id.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.QueryParam;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBReportConfigServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.ReportResource;
import com.huawei.u2020.perfreportwebsite.model.ReportResourceDetail;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.IWEBReportConfigService")
@Path("/perfreportwebsite/v1/report")
@Target("IWEBReportConfigService")
public class IWEBReportConfigService {

    @Autowired
    private IWEBReportConfigServiceDelegate delegate;
    
    @GET
    @Path("/getPmsResource")
    @Produces("application/json")
    @Consumes("application/json")
    public List<ReportResource> getPmsResource(HttpContext context, @NotNull @QueryParam("parentId") String parentId) throws ServiceException {
        return delegate.getPmsResource(context, parentId);
    }
    
    @GET
    @Path("/getPmsResourceDetails")
    @Produces("application/json")
    @Consumes("application/json")
    public ReportResourceDetail getPmsResourceDetails(HttpContext context, @NotNull @QueryParam("indicatorGrpId") String indicatorGrpId) throws ServiceException {
        return delegate.getPmsResourceDetails(context, indicatorGrpId);
    }
    
}
