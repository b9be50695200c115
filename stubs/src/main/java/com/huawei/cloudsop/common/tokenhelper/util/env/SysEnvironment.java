/*
 * Stand-in for the host's process environment; not part of the product.
 * App root as DefaultEnvUtil (setting APP_ROOT); app name: setting APP_NAME, which the container's entry point
 * sets to the application it starts.
 */
package com.huawei.cloudsop.common.tokenhelper.util.env;

import com.huawei.bsp.container.Settings;

public final class SysEnvironment {
    private SysEnvironment() {
    }

    public static String getAppRoot() {
        return Settings.appRoot();
    }

    public static String getAppName() {
        return Settings.get("APP_NAME", "");
    }
}
