/*
 * Stand-in for the host class com.swimap.iview.framework.modulemanagement.ModuleManagementException (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.modulemanagement;

public class ModuleManagementException extends Exception {
    private static final long serialVersionUID = 1L;

    public ModuleManagementException(String message) {
        super(message);
    }
}
