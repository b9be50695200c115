/*
 * Stand-in for the service container's deployment paths; not part of the product.
 * App root: setting APP_ROOT (system property or environment), by default the working directory.
 * Share dir: setting APP_SHARE_DIR, by default <app root>/share.
 */
package com.huawei.bsp.deploy.util;

import com.huawei.bsp.container.Settings;

import java.io.File;

public final class DefaultEnvUtil {
    private DefaultEnvUtil() {
    }

    public static String getAppRoot() {
        return Settings.appRoot();
    }

    public static String getAppShareDir() {
        return Settings.get("APP_SHARE_DIR", Settings.appRoot() + File.separator + "share");
    }
}
