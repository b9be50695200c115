/*
 * Part of the service container stand-in; not part of the product.
 * Reads a setting: the system property of that name, else the environment variable, else the default.
 */
package com.huawei.bsp.container;

public final class Settings {
    private Settings() {
    }

    public static String get(String name, String defaultValue) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            value = System.getenv(name);
        }
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** APP_ROOT, by default the working directory. */
    public static String appRoot() {
        return get("APP_ROOT", System.getProperty("user.dir"));
    }
}
