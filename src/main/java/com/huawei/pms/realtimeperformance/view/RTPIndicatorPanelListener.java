package com.huawei.pms.realtimeperformance.view;

/**
 * Callback for applying the indicator selection to all resources.
 */
public interface RTPIndicatorPanelListener
{
    /**
     * bApplyStatus is whether the selection is applied to all resources.
     */
    void applyToAllRes(boolean bApplyStatus);
}
