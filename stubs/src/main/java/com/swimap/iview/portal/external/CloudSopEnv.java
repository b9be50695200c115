/*
 * Stand-in for the host class com.swimap.iview.portal.external.CloudSopEnv (client framework, not available here): the portal environment: this client runs on the user's own machine.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.portal.external;

import java.io.File;

public final class CloudSopEnv {
    private CloudSopEnv() {
    }

    /** Whether the client runs remotely, inside a browser session; it does not here. */
    public static boolean isRemote() {
        return false;
    }

    /** The externally reachable host of the portal, from the setting pms.er.host. */
    public static String getExternalERHost() {
        return System.getProperty("pms.er.host", "localhost");
    }

    public static String getDefaultDownloadPath() {
        return System.getProperty("user.home") + File.separator + "Downloads";
    }
}
