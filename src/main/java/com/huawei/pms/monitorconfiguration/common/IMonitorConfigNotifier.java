package com.huawei.pms.monitorconfiguration.common;

/**
 *  Interface to send notifications when monitoring instances are deleted.
 *  
 */
public interface IMonitorConfigNotifier {
    void addMonitorConfigListener(IMonitorConfigListener aListener);

    void removeMonitorConfigListener(IMonitorConfigListener aListener);

    /**
     * Receives a deletion event; listeners are added and removed by the two methods above.
     */
    void onNotification(DeleteInstanceEvent aInfo);

}
