/*
 * Declares two calls for reading report resource configuration, a list query and a detail query,
 * each taking the request body as a raw String and able to throw ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.ReportResource;
import com.huawei.u2020.perfreportwebsite.model.ReportResourceDetail;

import java.util.List;

public interface IWEBReportConfigServiceDelegate {
  public List<ReportResource> getPmsResource(HttpContext httpContext, String body) throws ServiceException;
  public ReportResourceDetail getPmsResourceDetails(HttpContext httpContext, String body) throws ServiceException;
}
