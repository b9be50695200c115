package com.huawei.pmsutility.dq.event;

/**
 * <p> Encapsulate Observer behavior ( Observer design pattern ) </p>
 *
 *
 */
public interface IPMSEventListener {

    /**
     * <p> Receive IPMSEvent notifications </p>
     * @param oEvent - IPMSEvent instance
     */
    public void onEvent(PMSEvent oEvent);

    /**
     * <p> Return a unique identifier of the observer ModuleId. Used by
     *     IPMSEventHandler to register specific IPMSEventListener of interest.
     * </p>
     * @return EventListener const
     */
    public int getModuleId();
}
