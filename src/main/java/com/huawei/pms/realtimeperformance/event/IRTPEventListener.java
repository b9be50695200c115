package com.huawei.pms.realtimeperformance.event;

/**
 * Receives RTPEvent objects that an IRTPEventNotifier sends to its registered listeners.
 */
public interface IRTPEventListener
{

    /**
     * Sub class which implements this interface has to override this method to get notified of the
     * events.
     */
    void onRTPEvent(RTPEvent oRTPEvent);
}
