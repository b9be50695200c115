/*
 * Stand-in for the host class com.swimap.iview.framework.modulemanagement.InternalLocalMsg (client framework, not available here): an event passed between modules.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework.modulemanagement;

public class InternalLocalMsg {
    public int ID;

    public Object data;

    public String sendModule;

    public InternalLocalMsg() {
    }
}
