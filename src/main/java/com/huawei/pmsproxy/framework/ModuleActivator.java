/*
 * Lifecycle contract for a plugin module. MODULE_ACTIVATOR is the module.info property key that
 * names the implementing class.
 */
package com.huawei.pmsproxy.framework;

public interface ModuleActivator
{
    public static final String MODULE_ACTIVATOR = "ModuleActivator";

    void load() throws Exception;

    void unload() throws Exception;
}
