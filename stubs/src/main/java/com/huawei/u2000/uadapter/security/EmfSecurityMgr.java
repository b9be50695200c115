/*
 * Stand-in for the host class com.huawei.u2000.uadapter.security.EmfSecurityMgr (client framework, not available here): the security adapter of the product framework.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.uadapter.security;

public final class EmfSecurityMgr {
    private static final EmfSecurityMgr INSTANCE = new EmfSecurityMgr();

    private EmfSecurityMgr() {
    }

    public static EmfSecurityMgr getEmfSecurityAdpter() {
        return INSTANCE;
    }

    /** Whether the user may manage logical resources: the signed-in administrator may. */
    public boolean checkLogicResManagable(String userName) {
        return userName != null;
    }
}
