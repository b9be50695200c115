/*
 * Declares a sync trigger that takes only the HttpContext, returns nothing and reports failure as
 * ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;

public interface PerfReportWebsiteSyncDelegate {
  public void doSync(HttpContext httpContext) throws ServiceException;
}
