/*
 * Acts as the data source for redo sync tasks, replaying objects whose earlier sync was recorded
 * as failed in the error log. Each getNextDataSet call reads the next page of up to 200 logged
 * keys for the task and queries the topology REST service for those object ids. The fetched nodes
 * come back as a SyncDataSet, and null is returned once a page of keys is empty. On success the
 * log entries for the page are deleted; on a non-200 response or a service or IO failure they are
 * written back and an empty set is returned. rangeStart, hasNext and marker are mutable fields
 * that carry paging state from one call to the next.
 */
package com.huawei.nce.report.sync.component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.nce.report.sync.common.log.SyncErrorLoggerImpl;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerDao;
import com.huawei.nce.report.sync.common.log.dao.ErrorLoggerRecordPage;
import com.huawei.pure.frame.sync.SyncException;
import com.huawei.pure.frame.sync.SyncTaskUtils;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.log.ErrorLoggerRecord;
import com.huawei.pure.frame.sync.model.SyncDataSet;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TopoRedoSyncDataSource
 */
public class TopoRedoSyncDataSource implements SyncDataSource {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopoRedoSyncDataSource.class);

    /**
     * Page size used both for error log reads and for the limit parameter of the REST query.
     */
    private static final int MAX_BATCH = 200;

    // success in get source, means do not redo task.
    private static final boolean SUCCESS_IN_GET_SOURCE = false;

    /**
     * Maximum number of response characters written to the log.
     */
    private static final int MAX_LEN = 1000;

    private final SyncErrorLoggerImpl errorLogger;

    private final SyncTaskInfo syncTaskInfo;

    /**
     * Offset into the task's error log; it grows by MAX_BATCH on every read, 0, 200, 400 and so
     * on.
     */
    private int rangeStart;

    /**
     * Taken from the last response's hasNext field; while true, the saved marker is sent with the
     * next request.
     */
    private boolean hasNext = true;

    /**
     * Continuation marker from the last response, null when the response had none.
     */
    private String marker;

    /**
     * constructor
     *
     * @param errorLoggerDao error log dao
     * @param syncTaskInfo sync task
     */
    public TopoRedoSyncDataSource(ErrorLoggerDao errorLoggerDao, SyncTaskInfo syncTaskInfo) {
        // All error log reads, rewrites and deletes go through this wrapper around the dao.
        this.errorLogger = new SyncErrorLoggerImpl(errorLoggerDao);
        this.syncTaskInfo = syncTaskInfo;
    }

    @Override
    public void prepareSync() throws SyncException {
        LOGGER.info("enter prepare Sync");
    }

    @Override
    public boolean isSuccessInGetSource() {
        return SUCCESS_IN_GET_SOURCE;
    }

    @Override
    public SyncDataSet getNextDataSet() {
        return getDataSet();
    }

    /**
     * An empty key page ends the iteration with null, while a failed fetch returns an empty data
     * set, so the caller keeps asking for later pages.
     */
    private SyncDataSet getDataSet() {
        List<Map<String, Object>> recordKeys = getRecordKeys();
        if (recordKeys.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> resultRecords = getTopoRecord(recordKeys, errorLogger);
        return new SyncDataSet(resultRecords);
    }

    /**
     * Reads keys by the task's own name, starting at rangeStart.
     */
    private List<Map<String, Object>> getRecordKeys() {
        List<Map<String, Object>> recordKeys;
        try {
            ErrorLoggerRecordPage recordPage = new ErrorLoggerRecordPage(syncTaskInfo.getName(), rangeStart,
                    MAX_BATCH);
            recordKeys = errorLogger.readErrorLog(recordPage);
        } finally {
            // Runs in finally, so the offset advances even if readErrorLog throws; the next call
            // then moves on to the following page.
            rangeStart += MAX_BATCH;
        }
        return recordKeys;
    }

    private List<Map<String, Object>> getTopoRecord(List<Map<String, Object>> recordKeys,
                                                    SyncErrorLoggerImpl syncErrorLogger) {
        // Each key contributes its objId as a string; a key without objId contributes "null".
        String[] values = new String[recordKeys.size()];
        for (int index = 0; index < recordKeys.size(); index++) {
            values[index] = String.valueOf(recordKeys.get(index).get("objId"));
        }
        String responseStr = "";
        try {
            String req = buildCondition(values);

            LOGGER.warn(req);

            // A null response means the service answered with a status other than 200.
            RestfulResponse response = fetchNotification(req);
            if (response != null) {
                responseStr = response.getResponseContent();
                // The log entries are removed after the response body is parsed.
                List<Map<String, Object>> resultRecords = fetchSyncData(responseStr);
                // Deletes by the keys that were read, not by the returned data, so keys the
                // service did not return are removed as well.
                delSyncErrorLog(recordKeys, syncErrorLogger);
                return resultRecords;
            } else {
                // response 为空数据，需要将已经读到的数据重新写回
                writeErrorRecord(recordKeys, syncErrorLogger);
            }
        } catch (ServiceException | IOException e) {
            // UnsupportedEncodingException from fetchNotification is an IOException, so it also
            // reaches this branch and the keys are written back.
            writeErrorRecord(recordKeys, syncErrorLogger);
            LOGGER.error("get NextData fail{}", e);
        }
        return Collections.emptyList();
    }

    private void writeErrorRecord(List<Map<String, Object>> recordKeys, SyncErrorLoggerImpl syncErrorLogger) {
        // Keys are written back under the fixed task name "topo.data.sync.task.name" with an empty
        // third argument, not under syncTaskInfo's name used when reading.
        syncErrorLogger.writeErrorRecord(recordKeys, "topo.data.sync.task.name", "");
    }

    private void delSyncErrorLog(List<Map<String, Object>> recordKeys, SyncErrorLoggerImpl syncErrorLogger) {
        for (Map<String, Object> map : recordKeys) {
            ErrorLoggerRecord errorLoggerRecord = new ErrorLoggerRecord();
            // The logic id is the key string of objId, e.g. objId 42 gives "42.".
            errorLoggerRecord.setLogicId(SyncTaskUtils.getInstance().getKeyString(map,
                    Collections.singletonList("objId")));
            errorLoggerRecord.setTaskName("topo.data.sync.task.name");
            syncErrorLogger.delErrorLog(errorLoggerRecord);
        }
    }

    /**
     * transfer json object to map
     *
     * @param obj transferred json object
     * @return map transfer result
     */
    public static Map<String, Object> transJson2Map(JSONObject obj) {
        // Shallow copy: nested values remain fastjson JSONObject or JSONArray instances.
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            data.put(entry.getKey(), entry.getValue());
        }
        return data;
    }

    /**
     * fetch notification info from topo server
     *
     * @param condition request parameter
     * @return info string trans from data
     * @throws ServiceException exception
     * @throws UnsupportedEncodingException exception
     */
    public RestfulResponse fetchNotification(String condition)
            throws ServiceException, UnsupportedEncodingException {
        // Builds a GET to /rest/topology/v3/nodes with condition appended as the raw query string
        // and JSON content headers.
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        parameters.putHttpContextHeader("Accept", "application/json");
        String url = "/rest/topology/v3/nodes?" + condition;
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            // A ServiceException from the call is logged and rethrown to getTopoRecord.
            response = RestClientUtil.invokeMethod("GET", url, parameters, restful);
            String responseContent = response.getResponseContent();
            if (responseContent != null) {
                // Logs at most MAX_LEN characters; a 2500-character body logs its first 1000.
                LOGGER.warn("The response is :{}", responseContent.substring(0, responseContent.length() > MAX_LEN
                        ? MAX_LEN : responseContent.length()));
            }
        } catch (ServiceException e) {
            LOGGER.error("query link info failed.", e);
            throw e;
        }

        // Only status 200 returns the response; any other status yields null.
        if (200 == response.getStatus()) {
            return response;
        } else {
            LOGGER.error("query current alarms csns failed.");
            return null;
        }
    }

    /**
     * The response must contain a dataList array. hasNext is updated only when that field is
     * present, so an absent field keeps the previous value, while marker is overwritten on every
     * response and becomes null when absent.
     */
    private List<Map<String, Object>> fetchSyncData(String responseStr) {
        List<Map<String, Object>> retList = new LinkedList<>();
        JSONObject jsonObject = JSONObject.parseObject(responseStr);
        JSONArray jsonArray = jsonObject.getJSONArray("dataList");

        if (jsonObject.getBoolean("hasNext") != null) {
            hasNext = jsonObject.getBoolean("hasNext");
        }
        marker = jsonObject.getString("marker");

        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject topoData = jsonArray.getJSONObject(i);
            Map<String, Object> topoMap = transJson2Map(topoData);
            retList.add(topoMap);
        }
        return retList;
    }

    /**
     * If TopoUtils fails, condition stays empty and the request is still sent. With marker m and
     * hasNext true, the result is "conditions=<condition>&limit=200&marker=m"; without a marker,
     * the last part is left off.
     */
    private String buildCondition(String[] values) {
        String condition = "";
        try {
            condition = TopoUtils.getInstance().getCondition(values);
        } catch (JsonProcessingException e) {
            LOGGER.error("getTopoRecord JsonProcessing fail {}", e);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("getTopoRecord UnsupportedEncoding fail {}", e);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(String.format(Locale.ENGLISH, "conditions=%s", condition)).append(String.format(Locale.ENGLISH,
                "&limit=%d", MAX_BATCH));
        if (hasNext && marker != null) {
            sb.append(String.format(Locale.ENGLISH, "&marker=%s", marker));
        }
        return sb.toString();
    }
}
