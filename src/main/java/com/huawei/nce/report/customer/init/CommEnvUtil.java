/*
 * An eagerly created singleton that passes app root and share directory requests through to
 * DefaultEnvUtil. The report file paths are built from these values.
 */
package com.huawei.nce.report.customer.init;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;

public final class CommEnvUtil {
    private static CommEnvUtil ourInstance = new CommEnvUtil();

    private CommEnvUtil() {}

    public static CommEnvUtil getInstance() {
        return ourInstance;
    }

    public String getAppRoot() {
        return DefaultEnvUtil.getAppRoot();
    }

    public String getAppShare() {
        return DefaultEnvUtil.getAppShareDir();
    }
}
