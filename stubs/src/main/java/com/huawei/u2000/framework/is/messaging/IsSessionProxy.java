/*
 * Stand-in for the host class com.huawei.u2000.framework.is.messaging.IsSessionProxy (client framework, not available here): the integration session; this host has one session and loops requests back to the handlers registered for their URL.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.is.messaging;

import com.huawei.u2000.framework.is.messaging.exception.IsMessagingException;
import com.swimap.iview.framework.messaging.external.JavaRequestMessage;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IsSessionProxy {
    private static final IsSessionProxy INSTANCE = new IsSessionProxy();

    private final Map<String, IJavaRequestMessageHandler> handlers = new LinkedHashMap<String, IJavaRequestMessageHandler>();

    private final IMessageHandlerManager manager = new IMessageHandlerManager() {
        @Override
        public void regRequestMsgHandler(String urlPattern, IJavaRequestMessageHandler handler) {
            synchronized (handlers) {
                handlers.put(urlPattern, handler);
            }
        }
    };

    public static IsSessionProxy getInstance() {
        return INSTANCE;
    }

    public IMessageHandlerManager getMsgHandlerManager() {
        return manager;
    }

    /** Hands the URL to the handler whose pattern matches it. */
    public void sendReqMessage(String url, Object target) throws IsMessagingException {
        IJavaRequestMessageHandler handler = null;
        synchronized (handlers) {
            for (Map.Entry<String, IJavaRequestMessageHandler> e : handlers.entrySet()) {
                if (url.matches(e.getKey())) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            throw new IsMessagingException("no handler for " + url);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("body", url);
        params.put("target", String.valueOf(target));
        handler.handleRequestMessage(new JavaRequestMessage(params));
    }
}
