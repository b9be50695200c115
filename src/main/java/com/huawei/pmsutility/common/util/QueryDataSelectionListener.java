package com.huawei.pmsutility.common.util;

/**
 * Receives an index and its new state, true when selected and false when deselected.
 */
public interface QueryDataSelectionListener
{

    /**
     * Notifies that the resource at the given index was selected or deselected.
     */
    void notifyResourceSelection(int resourceIndex, boolean selected);

}
