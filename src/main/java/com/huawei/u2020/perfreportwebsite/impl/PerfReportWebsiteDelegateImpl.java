/*
 * Serves alarm-related queries for the performance report pages. It builds alarm help IDs, fetches
 * current alarms by serial number over REST, and checks whether every alarm ID falls in the
 * performance ranges of PerfConstants. The alarm fetch reports every failure as null rather than
 * throwing, so callers must handle a null list.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.u2020.perfreportwebsite.constants.PerfConstants;
import com.huawei.u2020.perfreportwebsite.delegate.PerfReportWebsiteDelegate;
import com.huawei.u2020.perfreportwebsite.model.AlarmRecord;

import java.io.IOException;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PerfReportWebsiteDelegateImpl implements PerfReportWebsiteDelegate {
    private static final OssLog LOGGER = OssLogFactory.getLogger(PerfReportWebsiteDelegateImpl.class);

    private static final String GET_CURRENT_ALARMS_INFO = "/rest/fault/v1/current-alarms";

    private static final int HTTP_OK = 200;

    @Override
    public String getAlarmHelpId(HttpContext context, String alarmId, String lang, String alarmGroupId, String nativeMeDn, String meDn, int reasonId,
                                 int alarmOrEvent) throws ServiceException {
        String helpId;
        // For the performance group the help ID is the prefix plus the alarm ID, so alarm 4100
        // gives {"helpid":"alarm_alm_4100"}. Any other group gets the no_need_help marker.
        if (PerfConstants.GROUPID_PERFORMANCE.equals(alarmGroupId)) {
            helpId = "{\"helpid\":\"" + PerfConstants.ALARM_HELP_URL_ID_PERF + alarmId + "\"}";
        } else {
            helpId = "{\"helpid\":\"" + PerfConstants.NO_NEED_HELP + "\"}";
        }
        return helpId;
    }

    @Override
    public List<AlarmRecord> getAlarmsByCsn(HttpContext context, int[] csns) throws ServiceException {
        // Null or empty input returns null without a REST call, not an empty list.
        if (null == csns || 0 == csns.length) {
            LOGGER.error("getAlarmsByCsn csns is empty.");
            return null;
        }

        // 1.创建RestfulParametes(参数)，HTTP头信息，body
        RestfulParametes restfulParametersInfo = new RestfulParametes();
        restfulParametersInfo.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        restfulParametersInfo.putHttpContextHeader("Accept", "application/json");

        StringBuilder rowStr = new StringBuilder();
        // Repeats the csns parameter once per serial number and keeps a trailing '&'. For example,
        // [7, 9] gives csns=7&csns=9&.
        for (int csn : csns) {
            rowStr.append("csns=");
            rowStr.append(csn);
            rowStr.append('&');
        }

        String url = PerfReportWebsiteDelegateImpl.GET_CURRENT_ALARMS_INFO + "?" + rowStr.toString();
        // 2.创建RestfulResponse，调用恢复RPC，和对响应响应类型转换
        RestfulResponse restfulResponse = null;
        // RestAdapter wraps the platform Restful instance, and the call is made through that
        // wrapper.
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());

        try {
            restfulResponse = RestClientUtil.invokeMethod("GET", url,
                    restfulParametersInfo, restful);
            LOGGER.info("The response is : {}", restfulResponse);
        } catch (ServiceException e) {
            LOGGER.error("query current alarms info failed.", e);
            return null;
        }
        if (restfulResponse == null) {
            LOGGER.error("query current alarms csns failed.");
            return null;
        }
        if (HTTP_OK != restfulResponse.getStatus()) {
            LOGGER.error("query current alarms csns failed.");
            return null;
        }
        String responseStr = restfulResponse.getResponseContent();
        try {
            // Json转对象
            List<AlarmRecord> alarmAlarmRecord = JsonUtil.unMarshal(responseStr, new DefaultTypeReference());
            return alarmAlarmRecord;
        } catch (IOException ioException) {
            LOGGER.error("queryResult to json failed", ioException);
            return null;
        }
    }

    /**
     * 返回格式化的List<AlarmRecord>对象,便于Json转换
     *
     */
    static class DefaultTypeReference extends TypeReference<List<AlarmRecord>> {
    }

    @Override
    public Boolean isPerformanceAlarm(HttpContext context, int[] alarmIdList) {
        // Null or empty input counts as not a performance alarm.
        if (null == alarmIdList || alarmIdList.length == 0) {
            LOGGER.error("the alarmIdList is null or empty");
            return false;
        }
        for (int alarmId : alarmIdList) {
            // An ID matches if it lies in 4097–4120 or 4201–4230, with both ends included. For
            // example, [4100, 4205] returns true, while [4100, 4150] returns false at 4150.
            boolean isPerforManceAlarm = (alarmId >= PerfConstants.ALARM_ID_RANGE1_BEGIN
                    && alarmId <= PerfConstants.ALARM_ID_RANGE1_END)
                    || (alarmId >= PerfConstants.ALARM_ID_RANGE2_BEGIN
                    && alarmId <= PerfConstants.ALARM_ID_RANGE2_END);
            if (!isPerforManceAlarm) {
                // 存在非性能告警
                return false;
            }
        }
        return true; // 可以跳转
    }
}
