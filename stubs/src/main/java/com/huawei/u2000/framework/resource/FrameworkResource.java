/*
 * Stand-in for the host class com.huawei.u2000.framework.resource.FrameworkResource (client framework, not available here): strings of the product framework; with no bundle here each key stands for itself.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.resource;

public final class FrameworkResource {
    private FrameworkResource() {
    }

    public static String getString(String key) {
        return key;
    }
}
