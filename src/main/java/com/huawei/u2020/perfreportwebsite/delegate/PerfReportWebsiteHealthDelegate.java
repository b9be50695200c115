/*
 * Declares a health probe that returns nothing and reports failure through ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;

public interface PerfReportWebsiteHealthDelegate {
  public void healthCheck(HttpContext httpContext) throws ServiceException;
}
