package com.huawei.pmsproxy.framework.util;

/**
 * String checks of the proxy framework.
 */
public final class StrUtil {
    private StrUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
