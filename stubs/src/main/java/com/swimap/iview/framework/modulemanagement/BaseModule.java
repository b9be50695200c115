/*
 * Stand-in for the host class com.swimap.iview.framework.modulemanagement.BaseModule (client framework, not available here): the base of every module the host loads.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.modulemanagement;

import com.swimap.iview.corbahelpers.ModuleInterfaceOperations;

public class BaseModule implements ModuleInterfaceOperations {
    private final ModuleManager moduleManager;

    private String moduleName;

    public BaseModule(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    public Object getLocalReference(String name) throws ModuleManagementException {
        return moduleManager.getLocalReference(name);
    }

    /** Hands the event to the named module; the sender is this module. */
    public Object sendEvent(String module, InternalLocalMsg msg) {
        if (msg.sendModule == null) {
            msg.sendModule = moduleName;
        }
        return moduleManager.sendEvent(module, msg);
    }

    public Object processEvent(InternalLocalMsg msg) {
        return null;
    }

    /** Called by the module manager once the module is registered. */
    public void start() {
    }

    /** Releases the module: the host no longer hands it events or references. */
    public void clear() {
        moduleManager.remove(moduleName);
    }

    /** Called by the module manager when the host closes. */
    public void stop() {
    }

    void setModuleName(String name) {
        this.moduleName = name;
    }
}
