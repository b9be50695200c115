/*
 * Stand-in for the host class com.huawei.u2000.component.resource.HelpIdResource (client framework, not available here): the help topics of error codes.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.resource;

public final class HelpIdResource {
    private HelpIdResource() {
    }

    public static String getHelpID(int errorCode) {
        return String.valueOf(errorCode);
    }
}
