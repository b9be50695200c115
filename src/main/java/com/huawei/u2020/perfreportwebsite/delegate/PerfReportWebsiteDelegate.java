/*
 * Declares three alarm calls: two take an int array body and return either alarm records or a
 * Boolean, while the third takes alarm attributes as separate parameters and returns a String.
 */
package com.huawei.u2020.perfreportwebsite.delegate;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.AlarmRecord;

import java.util.List;

public interface PerfReportWebsiteDelegate {
  public List<AlarmRecord> getAlarmsByCsn(HttpContext httpContext, int[] body) throws ServiceException;
  public String getAlarmHelpId(HttpContext httpContext, String neId, String perceivedSeverity, String eventType, String serviceAffectedType, String noClearedType, int intAlarmId, int intProbableCause) throws ServiceException;
  public Boolean isPerformanceAlarm(HttpContext httpContext, int[] body) throws ServiceException;
}
