package com.huawei.pms.realtimeperformance.event;

/**
 * Interface used to implement call back function on RTP Panel context
 * 
 * 
 */
public interface IRTPPanelListener
{
    /**
     * Called with no arguments when the RTP panel context closes.
     */
    void onClose();

}
