/*
 * Stand-in for the host class com.huawei.u2000.framework.websocket.messaging.IWebSocketReqMsgHandler (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.websocket.messaging;

public interface IWebSocketReqMsgHandler {
    void handleRequestMessage(String message);
}
