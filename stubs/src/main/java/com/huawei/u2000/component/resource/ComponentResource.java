/*
 * Stand-in for the host class com.huawei.u2000.component.resource.ComponentResource (client framework, not available here): strings of the product components; with no bundle here each key stands for itself.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.resource;

public final class ComponentResource {
    private ComponentResource() {
    }

    public static String getString(String key) {
        return key;
    }
}
