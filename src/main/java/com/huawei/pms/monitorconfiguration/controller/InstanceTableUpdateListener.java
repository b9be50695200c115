package com.huawei.pms.monitorconfiguration.controller;

/**
 * Called with no arguments, so listeners never see the content of the update message.
 */
public interface InstanceTableUpdateListener
{
    /**
     * Called when an instance table update message is received.
     */
    public void onReceiveProgressData();

}
