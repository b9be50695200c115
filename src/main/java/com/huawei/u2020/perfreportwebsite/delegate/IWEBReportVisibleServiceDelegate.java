/*
 * Declares one call that takes a pair of chunk indexes in an IWEBReportRequest and returns an
 * IWEBReportResponse holding an isShow flag and indexes.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBReportResponse;

public interface IWEBReportVisibleServiceDelegate {
  public IWEBReportResponse iwebReportVisible(HttpContext httpContext, IWEBReportRequest body) throws ServiceException;
}
