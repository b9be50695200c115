/*
 * Stand-in for the service container's REST request parameters; not part of the product.
 * Query parameters (put), request headers (putHttpContextHeader) and a raw body (setRawData).
 */
package com.huawei.bsp.roa.util.restclient;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestfulParametes {
    private final Map<String, String> params = new LinkedHashMap<>();

    private final Map<String, String> headers = new LinkedHashMap<>();

    private String rawData;

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void putHttpContextHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }

    public Map<String, String> getParamMap() {
        return params;
    }

    public Map<String, String> getHeaderMap() {
        return headers;
    }
}
