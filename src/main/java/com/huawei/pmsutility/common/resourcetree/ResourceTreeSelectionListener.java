package com.huawei.pmsutility.common.resourcetree;

/**
 * Notification carries no argument, so listeners read the selection elsewhere.
 */
public interface ResourceTreeSelectionListener
{
    /**
     * notify the resource tree selection events.
     */
    public void notifyResourceNodeSelected();
}
