/*
 * Shared HTTP media types and the 200 success status that both accept classes compare against.
 */
package com.huawei.pure.common.rhm;

public interface RhmConst {
    String HTTP_CONTEXT_TYPE_JSON = "application/json;charset=UTF-8";

    String HTTP_ACCEPT_TYPE = "application/json";

    int HTTP_OK = 200;
}
