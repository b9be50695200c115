package com.huawei.pmsutility.common.listener;

/**
 * This interface will be used by UI to change the subscription object
 * when user select the other object to view from object browser.
 */
public interface IndicatorTreeSelectionListener
{
    /**
     * This method will be called when tree selection changes, changes the view accordingly
     */
    void notifyTreeSelectionChange();
}
