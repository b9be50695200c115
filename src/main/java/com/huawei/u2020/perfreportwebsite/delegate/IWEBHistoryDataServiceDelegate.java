/*
 * Declares three remote history-data calls. Each takes the caller's HttpContext and a request
 * body, and reports failure as ServiceException.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQResponse;
import com.huawei.u2020.perfreportwebsite.model.ThresholdResponse;

import java.util.List;

public interface IWEBHistoryDataServiceDelegate {
  public HistoryDQResponse getHistoryData(HttpContext httpContext, HistoryDQRequest body) throws ServiceException;
  public HistoryDQResponse getFilterData(HttpContext httpContext, HistoryDQRequest body) throws ServiceException;
  /**
   * Unlike the other two calls, the threshold query takes its body as a raw String and returns a
   * list.
   */
  public List<ThresholdResponse> getThreshold(HttpContext httpContext, String body) throws ServiceException;
}
