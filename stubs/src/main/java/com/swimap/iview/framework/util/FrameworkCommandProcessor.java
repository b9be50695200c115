/*
 * Stand-in for the host class com.swimap.iview.framework.util.FrameworkCommandProcessor (client framework, not available here): how the signed-in user loads modules: this host loads them the traditional way, with menus.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.util;

public final class FrameworkCommandProcessor {
    private static final FrameworkCommandProcessor INSTANCE = new FrameworkCommandProcessor();

    /** The ways modules are loaded. */
    public enum LoadStyle {
        traditional, application
    }

    private FrameworkCommandProcessor() {
    }

    public static FrameworkCommandProcessor getInstance() {
        return INSTANCE;
    }

    public LoadStyle getUserLoadStyle() {
        return LoadStyle.traditional;
    }

    public boolean isAppStyle() {
        return getUserLoadStyle() == LoadStyle.application;
    }
}
