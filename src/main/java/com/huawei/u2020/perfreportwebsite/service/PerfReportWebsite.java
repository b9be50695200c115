/*
 * Exposes alarm lookups under /perfreportwebsite/v1/alarms as three GET endpoints driven only by
 * query parameters. Each declares null and size constraints on its inputs, then passes the
 * HttpContext and the values, in order, to the injected delegate. The results are a list of
 * AlarmRecord for a set of CSNs, a String help id for one alarm, and a Boolean for a list of alarm
 * ids.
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
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteDelegate;
import com.huawei.u2020.perfreportwebsite.model.AlarmRecord;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.huawei.u2020.perfreportwebsite.service.PerfReportWebsite")
@Path("/perfreportwebsite/v1/alarms")
@Target("PerfReportWebsite")
public class PerfReportWebsite {

    @Autowired
    private PerfReportWebsiteDelegate delegate;
    
    @GET
    @Path("/getAlarmsByCsn")
    @Produces("application/json")
    public List<AlarmRecord> getAlarmsByCsn(HttpContext context,
    										@NotNull @Size(min = 1, max = 200) @QueryParam("csns") int[] csns
    										) throws ServiceException{
    	return delegate.getAlarmsByCsn(context, csns);
    }
    
    
    @GET
    @Path("/getalarmhelpid")
    @Produces("application/json")
    @Consumes("application/json")
    public String getAlarmHelpId(HttpContext context,
									 @NotNull @Size(min = 1, max = 255)	 @QueryParam("alarmId")  String alarmId,
									 @NotNull @Size(min = 1, max = 10)   @QueryParam("lang")  String lang,
									 @NotNull @Size(min = 1, max = 255)	 @QueryParam("alarmGroupId")  String alarmGroupId,
									 @NotNull @Size(min = 0, max = 255)           @QueryParam("nativeMeDn")  String nativeMeDn, 
									 @NotNull @Size(min = 0, max = 255)           @QueryParam("meDn")  String meDn, 
									 @NotNull  @QueryParam("reasonId")  int reasonId,
									 @NotNull  @QueryParam("alarmOrEvent")  int alarmOrEvent
									) throws ServiceException{
    // Arguments go to the delegate in declaration order. Several are Strings and two are ints, so
    // swapping a pair would still compile but would pass mismatched values.
    return delegate.getAlarmHelpId(context, alarmId, lang, alarmGroupId,  nativeMeDn,  meDn,  reasonId,  alarmOrEvent);
   }
    
    //根据告警ID列表，判断是否支持性能路标
    @GET
    @Path("/isPerformanceAlarm")
    @Produces("application/json")
    public Boolean isPerformanceAlarm(HttpContext context,
    									@NotNull @Size(min = 1, max = 200)  @QueryParam("alarmIdList") int[] alarmIdList
    									) throws ServiceException{
    	return delegate.isPerformanceAlarm(context, alarmIdList);
    }
}
