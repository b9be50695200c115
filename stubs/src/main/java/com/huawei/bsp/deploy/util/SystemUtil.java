/*
 * Stand-in for the service container's environment reader; not part of the product.
 * A system property of the same name overrides the environment variable.
 */
package com.huawei.bsp.deploy.util;

import com.huawei.bsp.container.Settings;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getenv(String name) {
        return Settings.get(name, null);
    }
}
