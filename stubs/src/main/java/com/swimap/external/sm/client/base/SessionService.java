/*
 * Stand-in for the host class com.swimap.external.sm.client.base.SessionService (client framework, not available here): the user's session.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sm.client.base;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

public final class SessionService {
    private static final SessionService INSTANCE = new SessionService();

    private SessionService() {
    }

    public static SessionService getInstance() {
        return INSTANCE;
    }

    /** "address:process" of this terminal. */
    public String getCurTerminalID() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + ManagementFactory.getRuntimeMXBean().getName();
    }
}
