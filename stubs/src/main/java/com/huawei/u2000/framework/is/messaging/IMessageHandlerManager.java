/*
 * Stand-in for the host class com.huawei.u2000.framework.is.messaging.IMessageHandlerManager (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.is.messaging;

public interface IMessageHandlerManager {
    void regRequestMsgHandler(String urlPattern, IJavaRequestMessageHandler handler);
}
