/*
 * Declares a link-group query that takes the history-data request type, HistoryDQRequest, as input
 * and returns an IWEBLinkGroupResponse or throws ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.IWEBLinkGroupResponse;

public interface PerfReportLinkGroupServiceDelegate {
  public IWEBLinkGroupResponse doQuery(HttpContext httpContext, HistoryDQRequest body) throws ServiceException;
}
