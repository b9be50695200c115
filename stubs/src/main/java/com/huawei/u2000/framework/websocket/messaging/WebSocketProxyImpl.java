/*
 * Stand-in for the host class com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl (client framework, not available here): the web-socket channel to the web portal.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.websocket.messaging;

import java.util.HashMap;
import java.util.Map;

public class WebSocketProxyImpl {
    private static final WebSocketProxyImpl INSTANCE = new WebSocketProxyImpl();

    private final MsgHandlerManager manager = new MsgHandlerManager();

    public static WebSocketProxyImpl getInstance() {
        return INSTANCE;
    }

    public MsgHandlerManager getMsgHandlerManager() {
        return manager;
    }

    /** Sends a jump URL to the web portal, which this host does not have: the jump is logged. */
    public void sendJump2WebMsg(String url) {
        System.out.println("[websocket] jump to web: " + url);
    }

    /** Request handlers by message name. */
    public static class MsgHandlerManager {
        private final Map<String, IWebSocketReqMsgHandler> handlers = new HashMap<String, IWebSocketReqMsgHandler>();

        public synchronized void regRequestMsgHandler(String name, IWebSocketReqMsgHandler handler) {
            handlers.put(name, handler);
        }

        /** Delivers a message that arrived under the given name; false when no handler is registered. */
        public boolean deliver(String name, String message) {
            IWebSocketReqMsgHandler handler;
            synchronized (this) {
                handler = handlers.get(name);
            }
            if (handler == null) {
                return false;
            }
            handler.handleRequestMessage(message);
            return true;
        }
    }
}
