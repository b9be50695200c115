/*
 * Stand-in for the service container's per-request context; not part of the product.
 * The dispatcher (com.huawei.bsp.container.RoaDispatcher) builds one per HTTP request, hands it as the first
 * argument of a resource method and then answers with the status and headers set on it.
 */
package com.huawei.bsp.roa.common;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class HttpContext {
    private final HttpServletRequest request;

    private final Map<String, String> responseHeaders = new LinkedHashMap<>();

    private int responseStatus;

    public HttpContext(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getHttpServletRequest() {
        return request;
    }

    public void setResponseHeader(String name, String value) {
        responseHeaders.put(name, value);
    }

    public void setResponseStatus(int status) {
        this.responseStatus = status;
    }

    /** Headers set by the resource, sent with the answer. */
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /** Status set by the resource, 0 when none was set. */
    public int getResponseStatus() {
        return responseStatus;
    }
}
