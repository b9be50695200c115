package com.huawei.pmsutility.submaputility.deviceconfigchange;

import com.huawei.pmsutility.common.asngen.common.resource.AsnDevSubmapNtfnInfoLst;

/**
 * 
 * This is interface is responsible to handle device config change
 * 
 */
public interface IDeviceConfigChangeListener
{

    /**
     * Receives a device-to-submap notification list together with the action id it applies to.
     */
    void handleDeviceConfigNotification(AsnDevSubmapNtfnInfoLst ntfnInfoLst, int actionId);
}
