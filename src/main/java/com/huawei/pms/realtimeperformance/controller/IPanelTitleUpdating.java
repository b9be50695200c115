package com.huawei.pms.realtimeperformance.controller;

/**
 * This interface is to add capability of updating RTP panel title in low layers.
 */
public interface IPanelTitleUpdating
{
    /**
     * Receives the indicator text that the RTP panel title is updated with.
     */
    public void updateTitle(String strIndicator);
}
