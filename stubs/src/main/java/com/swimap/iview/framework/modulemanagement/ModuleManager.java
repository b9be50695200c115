/*
 * Stand-in for the host class com.swimap.iview.framework.modulemanagement.ModuleManager (client framework, not available here): loads modules and holds the host services by name.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.modulemanagement;

import com.swimap.iview.corbahelpers.ModuleInterfaceOperations;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModuleManager {
    private final Map<String, Object> references = new LinkedHashMap<String, Object>();

    private final Map<String, BaseModule> modules = new LinkedHashMap<String, BaseModule>();

    public synchronized void registerLocalReference(String name, Object service) {
        references.put(name, service);
    }

    public synchronized Object getLocalReference(String name) throws ModuleManagementException {
        Object ref = references.get(name);
        if (ref == null) {
            throw new ModuleManagementException("module does not exist: " + name);
        }
        return ref;
    }

    /** Like getLocalReference, but answers null for an unknown name. */
    public synchronized Object getLocalModule(String name, boolean load) {
        return references.get(name);
    }

    public synchronized ModuleInterfaceOperations getReference(String module, String className)
            throws ModuleManagementException {
        BaseModule m = modules.get(module);
        if (m == null || !m.getClass().getName().equals(className)) {
            throw new ModuleManagementException("module is not loaded: " + module + "/" + className);
        }
        return m;
    }

    /** Creates the module class by name with this manager, registers it and starts it. */
    public BaseModule loadModule(String module, String className) throws ModuleManagementException {
        BaseModule m;
        try {
            Constructor<?> c = Class.forName(className).getConstructor(ModuleManager.class);
            m = (BaseModule) c.newInstance(this);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ModuleManagementException("cannot load " + className + ": " + e);
        }
        m.setModuleName(module);
        synchronized (this) {
            modules.put(module, m);
        }
        m.start();
        return m;
    }

    synchronized void remove(String module) {
        modules.remove(module);
    }

    public Object sendEvent(String module, InternalLocalMsg msg) {
        BaseModule m;
        synchronized (this) {
            m = modules.get(module);
        }
        if (m == null) {
            System.err.println("[host] event " + msg.ID + " for module " + module + ", which is not loaded");
            return null;
        }
        return m.processEvent(msg);
    }

    public void stopAll() {
        List<BaseModule> all;
        synchronized (this) {
            all = new ArrayList<BaseModule>(modules.values());
            modules.clear();
        }
        for (BaseModule m : all) {
            m.stop();
        }
    }
}
