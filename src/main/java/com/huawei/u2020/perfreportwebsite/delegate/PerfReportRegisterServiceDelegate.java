/*
 * Declares a single registration call that accepts a ReportRegisterRequest and answers with a
 * plain String, or throws ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.ReportRegisterRequest;

public interface PerfReportRegisterServiceDelegate {
  public String doRegister(HttpContext httpContext, ReportRegisterRequest body) throws ServiceException;
}
