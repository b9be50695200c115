package com.huawei.pms.indiselection.view;

/**
 * Selection/deselection reflects in the caption of the corresponding resource type tab
 * 
 * This API is defined for the same purpose
 *
 */
public interface IIndicatorSelectionListner
{
    /**
     * Called after any indicator selection change so the owning resource type tab can refresh its
     * caption.
     */
    void inidcatorSelectionChanged();

    boolean isIndicatorSelected();
}
