package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.util.List;

/**
 * Interface for PagingObject.
 */
public interface IPagingObject {
    /**
     * @return all resources
     */
    List<IResourceInfo> getResourceAll();
    
    /**
     * @param resList resources to page
     */
    void setResources(List<IResourceInfo> resList);
    /**
     * @return number of pages
     */
    int getTotalPages();
    
    /**
     * @return resources per page
     */
    int getPageSize();
    
    /**
     * @param iPageIndex
     * @return resources of the given page
     */
    List<IResourceInfo> getPageResources(int iPageIndex);
    
    /**
     * @return resources of the current page
     */
    List<IResourceInfo> getCurrentPageResources();
    
    /**
     * Zero-based index of the page shown now.
     */
    int getCurrentPageIndex();
    
    /**
     * Sets the page returned by getCurrentPageResources. The value is not range-checked.
     */
    void setCurrentPageIndex(int index);
}
