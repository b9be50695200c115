/*
 * Stand-in for the host class com.swimap.iview.framework.pluginmanagement.PluginManager (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.pluginmanagement;

public class PluginManager {
}
