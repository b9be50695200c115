/*
 * Stand-in for the host class com.swimap.iview.framework.pluginmanagement.PluginManager (client framework, not available here): the client plug-ins of the host; this host loads none.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.pluginmanagement;

import java.util.HashMap;
import java.util.Map;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** A loaded plug-in. */
    public interface Plugin {
        CommStyleParser getCommStyleParser();
    }
}
