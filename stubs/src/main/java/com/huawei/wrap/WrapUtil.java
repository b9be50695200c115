/*
 * Stand-in for the host's environment wrapper used by the collector proxy; not part of the product.
 * Root: setting IMAP_ROOT, else APP_ROOT, else null (callers then use the working directory).
 * Config files: <IMAP_CONF_DIR>/<name>, IMAP_CONF_DIR by default <root>/common/config.
 * USE_MDP and CLOUDSOP_ENV settings ("true"), both false by default.
 */
package com.huawei.wrap;

import com.huawei.bsp.container.Settings;

import java.io.File;

public final class WrapUtil {
    private WrapUtil() {
    }

    public static String getAppRoot() {
        return Settings.get("IMAP_ROOT", Settings.get("APP_ROOT", null));
    }

    public static String getImapConfigPath(String fileName) {
        String root = getAppRoot();
        String dir = Settings.get("IMAP_CONF_DIR",
            (root == null ? System.getProperty("user.dir") : root) + File.separator + "common" + File.separator
                + "config");
        return dir + File.separator + fileName;
    }

    public static boolean isUseMDP() {
        return Boolean.parseBoolean(Settings.get("USE_MDP", "false"));
    }

    public static boolean isCloudSOPEnv() {
        return Boolean.parseBoolean(Settings.get("CLOUDSOP_ENV", "false"));
    }
}
