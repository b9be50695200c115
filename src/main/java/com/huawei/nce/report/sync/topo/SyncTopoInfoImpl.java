/*
 * Pulls topology nodes page by page from a REST endpoint and hands each page to the sync framework
 * as a SyncDataSet of field maps. prepareSync resets the snapshot and the paging state. The caller
 * then calls getNextDataSet repeatedly until it returns null. Each call builds a query from the
 * limit and the previous marker, tries the GET up to three times, and parses the JSON body. The
 * parse updates hasNext and marker and turns each dataList entry into a map. successInGetSource
 * records whether the last fetch failed, because a null result alone can mean either the end of
 * the data or a failure.
 */
package com.huawei.nce.report.sync.topo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.nce.report.sync.topo.dao.impl.TopoTsnodeDao;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.model.SyncDataSet;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 拓扑节点同步实现
 */
public class SyncTopoInfoImpl extends AbstractSyncData implements SyncDataSource {
    /**
     * 日志对象
     */
    private static final OssLog LOGGER = OssLogFactory.getLogger(SyncTopoInfoImpl.class);

    /**
     * 查询地址
     */
    private static final String GET_TOPO_INFO_URL = "/rest/topology/v3/nodes";

    /**
     * Sent as the limit parameter, so each request asks for at most 200 nodes.
     */
    private static final Integer GET_TOPO_LIMIT_COUNT = 200;


    /**
     * 默认重试次数
     */
    private static final Integer DEFAULT_RETRY_COUNT = 3;

    /**
     * 响应日志最大长度
     */
    private static final Integer MAX_MSG_LENGTH = 1000;

    /**
     * The total number of attempts per page, not extra retries after the first: the loop calls
     * fetchNotification up to 3 times.
     */
    private final int retryCount = DEFAULT_RETRY_COUNT;

    /**
     * Set to false when a request attempt fails and back to true once a page is fetched.
     */
    private boolean successInGetSource = true;

    /**
     * Set once through the constructor; prepareSync is the only place in this class that uses it.
     */
    private final TopoTsnodeDao topoTsnodeDao;

    /**
     * hasNext and marker carry paging state from the previous response. prepareSync resets both.
     */
    private boolean hasNext = true;

    /**
     * Continuation token copied from the last parsed response. Each response overwrites it, and it
     * becomes null when the body has no marker.
     */
    private String marker;

    /**
     * 构造函数
     */
    public SyncTopoInfoImpl(TopoTsnodeDao topoTsnodeDao){
        this.topoTsnodeDao = topoTsnodeDao;
    }

    /**
     * 同步前准备：初始化快照并重置总数
     */
    @Override
    public void prepareSync(){
        // The snapshot, totalCount and paging state are reset.
        this.topoTsnodeDao.initSnapshot();
        this.setTotalCount(0L);
        this.hasNext = true;
        this.marker = null;
    }

    /**
     * 告诉上层当前请求正常返回或异常返回
     *
     * @return true表示正常返回；
     *         false表示异常返回
     */
    @Override
    public boolean isSuccessInGetSource(){
        return this.successInGetSource;
    }

    /**
     * 获取下一批同步数据，可多次调用，直到返回null为止，返回null表示已无更多同步数据
     *
     * @return 所有需要同步的数据，为null表示无需要同步的数据，或者没有更多的同步数据
     */
    @Override
    public SyncDataSet getNextDataSet(){
        // Any positive total count stops paging at once. prepareSync sets the count to 0 so that a
        // fresh run fetches.
        if(this.getTotalCount() > 0){
            return null;
        }
        // Ends the run once a parsed response has reported hasNext as false.
        if (!hasNext) {
            return null;
        }
        return this.nextDataSetHandler();
    }

    private SyncDataSet nextDataSetHandler() {
        RestfulResponse response = null;
        String req = buildCondition();
        LOGGER.warn(req);
        // Stops at the first non-null response. For example, if the first attempt fails and the
        // second returns 200, the third is skipped.
        for (int i = 0; i < retryCount; i++) {
            response = fetchNotification(req);
            if (response != null) {
                break;
            }
        }

        if (response != null) {
            // Needs resetting because a failed earlier attempt in the loop above has already set
            // it to false.
            this.successInGetSource = true;
            String responseStr = response.getResponseContent();
            // Parsing also advances hasNext and marker, so the next call continues after this
            // page.
            List<Map<String, Object>> maps = fetchSyncData(responseStr);
            LOGGER.warn(JSON.toJSONString(maps));
            SyncDataSet syncDataSet = new SyncDataSet();
            syncDataSet.setSyncData(maps);
            return syncDataSet;
        } else {
            this.successInGetSource = false;
            LOGGER.error("get topo NextData error: is null");
        }
        // After a failure, marker and hasNext are left unchanged, so a later call requests the
        // same page again.
        return null;
    }

    /**
     * Example: the first request is "limit=200". After a response that carries marker m1, the
     * query becomes "limit=200&marker=m1".
     */
    private String buildCondition() {
        StringBuffer sb = new StringBuffer();
        sb.append(String.format(Locale.ENGLISH, "limit=%d", GET_TOPO_LIMIT_COUNT));
        // The marker is left out while it is null, so the first request after prepareSync carries
        // only the limit.
        if (hasNext && marker != null) {
            sb.append(String.format(Locale.ENGLISH, "&marker=%s", this.marker));
        }
        return sb.toString();
    }


    /**
     * 解析响应，更新分页状态并转换节点数据
     */
    private List<Map<String, Object>> fetchSyncData(String responseStr) {
        List<Map<String, Object>> retList = new LinkedList<>();
        JSONObject jsonObject = JSONObject.parseObject(responseStr);
        JSONArray jsonArray = jsonObject.getJSONArray("dataList");
        // hasNext is overwritten only when the key is present. If it is absent, the previous value
        // is kept, which is true after prepareSync.
        if (jsonObject.getBoolean("hasNext") != null) {
            this.hasNext = jsonObject.getBoolean("hasNext");
        }
        this.marker = jsonObject.getString("marker");
        // Each entry becomes its own map, in order. An empty dataList gives an empty list, and the
        // caller still receives a non-null data set.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject topoData = jsonArray.getJSONObject(i);
            Map<String,Object> topoMap = transJson2Map(topoData);
            retList.add(topoMap);
        }
        return retList;
    }

    /**
     * 获取当前拓扑节点数据
     *
     * @param condition 查询条件
     * @return 包含当前拓扑节点信息的结果
     */
    private RestfulResponse fetchNotification(String condition) {
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        parameters.putHttpContextHeader("Accept", "application/json");
        String url = GET_TOPO_INFO_URL + "?" + condition;
        // A new Restful client is built for every request, and no client is kept between calls.
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        RestfulResponse response = null;
        try {
            LOGGER.warn("The request is :{}", url);
            response = RestClientUtil.invokeMethod("GET", url, parameters, restful);
            String responseContent = response.getResponseContent();
            if (responseContent != null) {
                // Logs at most 1000 characters of the body. A 5000-character body logs its first
                // 1000; shorter bodies are logged whole.
                LOGGER.warn("response code is : {} The response is :{}", response.getStatus(), responseContent.substring(0,
                        responseContent.length() > MAX_MSG_LENGTH ? MAX_MSG_LENGTH : responseContent.length()));
            }
        } catch (ServiceException e) {
            // A ServiceException counts as one failed attempt, and the caller's loop may try
            // again.
            LOGGER.error("query link info failed.", e);
            this.successInGetSource = false;
            return null;
        }

        // Only status 200 is accepted. Any other status, such as 404 or 500, returns null and
        // counts as a failed attempt.
        if (200 == response.getStatus()) {
            return response;
        }
        LOGGER.error("query current alarms csns failed.");
        this.successInGetSource = false;
        return null;
    }

    /**
     * 将 json 转换map
     */
    public static Map<String, Object> transJson2Map(JSONObject obj) {
        // Copies only the top-level entries into a HashMap. Nested JSON objects and arrays go in
        // as the same instances, and the key order is not kept.
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            data.put(entry.getKey(), entry.getValue());

        }
        return data;
    }
    
}
