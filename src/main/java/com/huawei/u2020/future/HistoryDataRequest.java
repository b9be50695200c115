/*
 * Holds one queued history query. FutureManager fills in the HTTP and iWeb contexts, the query and
 * the generated key; ReportFutureTask reads them to submit and run the job.
 */
package com.huawei.u2020.future;

import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.u2020.perfreportwebsite.model.HistoryDQRequest;

/**
 * 检查任务是否执行完成所需要发过来的参数
 */
public class HistoryDataRequest {

    public void setContext(HttpContext context) {
        this.context = context;
    }

    public void setRequest(HistoryDQRequest request) {
        this.request = request;
    }

    public void setIwebRequestKey(String iwebRequestKey) {
        this.iwebRequestKey = iwebRequestKey;
    }

    public void setIwebHttpContext(IwebHttpContext iwebHttpContext) {
        this.iwebHttpContext = iwebHttpContext;
    }

    /**
     * 通用上下文信息
     */
    private HttpContext context;

    /**
     * iWeb上下文信息
     */
    private IwebHttpContext iwebHttpContext;

    /**
     * 历史数据请求参数
     */
    private HistoryDQRequest request;

    /**
     * 请求唯一标识
     */
    private String iwebRequestKey;

    public HttpContext getContext() {
        return context;
    }

    public HistoryDQRequest getRequest() {
        return request;
    }

    /**
     * ReportFutureTask uses this key to store the job when the original request has no
     * iwebRequestKey header, which is the first-call case in FutureManager.
     */
    public String getIwebRequestKey() {
        return iwebRequestKey;
    }

    public IwebHttpContext getIwebHttpContext() {
        return iwebHttpContext;
    }
}
