/*
 * Stand-in for the host class com.huawei.u2000.framework.is.messaging.IJavaRequestMessageHandler (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.is.messaging;

import com.swimap.iview.framework.messaging.external.JavaRequestMessage;

public interface IJavaRequestMessageHandler {
    void handleRequestMessage(JavaRequestMessage request);
}
