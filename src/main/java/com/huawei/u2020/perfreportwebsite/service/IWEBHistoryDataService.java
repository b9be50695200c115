/*
 * Exposes history-data queries as REST endpoints under /perfreportwebsite/v1. Two POST routes take
 * a JSON HistoryDQRequest and return a HistoryDQResponse, and one GET route returns a list of
 * ThresholdResponse for a resource type. Each method passes its HttpContext and argument unchanged
 * to the injected delegate and returns the delegate's result, so all query logic lives there. Any
 * ServiceException the delegate throws propagates to the caller.
 */
package com.huawei.u2020.perfreportwebsite.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.Consumes;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.PathParam;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.Target;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.delegate.IWEBHistoryDataServiceDelegate;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQResponse;
import com.huawei.u2020.perfreportwebsite.model.ThresholdResponse;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.IWEBHistoryDataService")
@Path("/perfreportwebsite/v1")
@Target("IWEBHistoryDataService")
public class IWEBHistoryDataService {

    /**
     * Spring field injection fills this, and every endpoint dereferences it, so an instance
     * created with new would have a null delegate.
     */
    @Autowired
    private IWEBHistoryDataServiceDelegate delegate;
    
    @POST
    @Path("/filter/datas")
    @Produces("application/json")
    @Consumes("application/json")
    public HistoryDQResponse getFilterData(HttpContext context, @NotNull @Valid HistoryDQRequest param) throws ServiceException {
        return delegate.getFilterData(context, param);
    }
    
    @POST
    @Path("/historydata/datas")
    @Produces("application/json")
    @Consumes("application/json")
    public HistoryDQResponse getHistoryData(HttpContext context, @NotNull @Valid HistoryDQRequest param) throws ServiceException {
        return delegate.getHistoryData(context, param);
    }
    
    @GET
    @Path("/threshold/{resTypeId}")
    @Produces("application/json")
    @Consumes("application/json")
    public List<ThresholdResponse> getThreshold(HttpContext context, @NotNull @Pattern(regexp = "\\w{1,100}") @PathParam("resTypeId") String resTypeId) throws ServiceException {
        return delegate.getThreshold(context, resTypeId);
    }
    
}
