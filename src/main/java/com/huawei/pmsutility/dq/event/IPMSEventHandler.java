package com.huawei.pmsutility.dq.event;

/**
 * <p> Encapsulate the event management mechanism
 *     ( Observer - Observable design pattern )
 *
 *
 */

public interface IPMSEventHandler {

    /**
     * <p> Add an IPMSEventListener to the list of observers </p>
     * @param oEventListener - IPMSEventListener instance
     */
    void addListener(IPMSEventListener oEventListener);

    /**
     * <p> Remove an IPMSEventListener to the list of observers </p>
     * @param oEventListener - IPMSEventListener instance
     */
    void removeListener(IPMSEventListener oEventListener);

    /**
     * <p> Remove all listeners to the list of observers </p>
     */
    void removeAllListeners();

    /**
     * <p> Post an IPMSEvent to all the listeners. </p>
     * @param oEvent - IPMSEvent instance
     */
    void notifyEvent(PMSEvent oEvent);
}
