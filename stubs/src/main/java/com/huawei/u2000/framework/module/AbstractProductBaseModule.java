/*
 * Stand-in for the host class com.huawei.u2000.framework.module.AbstractProductBaseModule (client framework, not available here): the product module base that runs the product's lifecycle.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.module;

import com.huawei.u2000.framework.is.messaging.IsSessionProxy;
import com.swimap.iview.framework.modulemanagement.BaseModule;
import com.swimap.iview.framework.modulemanagement.ModuleManager;

public abstract class AbstractProductBaseModule extends BaseModule {
    public AbstractProductBaseModule(ModuleManager moduleManager) {
        super(moduleManager);
    }

    /** The product's lifecycle in the host's order. */
    @Override
    public void start() {
        initializeProduct();
        regWebSocketReqMsgHanders();
        regIsReqMsgHanders();
        postProductSystemLoadingFinished();
        lowPriorityInitAfterLoaded();
    }

    public void initializeProduct() {
    }

    public void regWebSocketReqMsgHanders() {
    }

    public void regIsReqMsgHanders() {
    }

    protected void postProductSystemLoadingFinished() {
    }

    protected void lowPriorityInitAfterLoaded() {
    }

    protected abstract String getLicenseMappingFile();

    public IsSessionProxy getIsSessionProxy() {
        return IsSessionProxy.getInstance();
    }

    /** The flag asks for a connected proxy; the one session of this host always is. */
    public IsSessionProxy getIsSessionProxy(boolean connect) {
        return IsSessionProxy.getInstance();
    }
}
