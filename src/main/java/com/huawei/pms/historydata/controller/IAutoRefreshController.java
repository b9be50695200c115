package com.huawei.pms.historydata.controller;

/**
 * Interface used for setting auto-refresh controller
 */
public interface IAutoRefreshController {
    /**
     * Method used for restarting auto refresh
     */
    void reStartAutoRefresh();

    /**
     * Method used for stopping auto refresh
     */
    void stopAutoRefresh();

    /**
     * Method used for notifying session change
     */
    void notifySessionChange();

}
