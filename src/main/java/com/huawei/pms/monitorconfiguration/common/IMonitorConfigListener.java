package com.huawei.pms.monitorconfiguration.common;

/**
 *  Interface for instance deletion notifications
 */

public interface IMonitorConfigListener {
    /**
     * Called with the deletion event when monitor instances are deleted
     * 
     * @param aInfo
     */
    void onInstanceDeleteNotification(DeleteInstanceEvent aInfo);

}
