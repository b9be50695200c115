package com.huawei.pms.realtimeperformance.event;

public interface IRTPEventNotifier
{

    /**
     * Registers a listener so that later notifyEvent calls reach it.
     */
    public void addRTPListener(IRTPEventListener oListener);

    public void removeRTPListener(IRTPEventListener oListener);

    /**
     * Notifies the registered listeners of the given event.
     * 
     * @param oEvent
     */
    public void notifyEvent(RTPEvent oEvent);

}
