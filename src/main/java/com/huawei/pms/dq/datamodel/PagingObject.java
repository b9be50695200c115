/*
 * Splits a list of resources into pages of two and keeps a current page index. setResources
 * replaces the list, turning null into an empty list. getTotalPages and getPageResources recompute
 * the page count and each page's slice from that list on every call, and getCurrentPageResources
 * and getPageIndexOfResource are built on those two.
 */
package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * PagingObject.
 */
public class PagingObject implements IPagingObject {
    
    /** Store the current selected index. */
    private int iCurrentPageIndex = 0;
    
    /** 
     * All the resources selected by the user.
     */
    private List<IResourceInfo> resourceLst = new ArrayList<IResourceInfo>();

    /**
     * @return the current index.
     */
    public int getCurrentPageIndex() {
        return iCurrentPageIndex;
    }
    
    /**
     * Set the current selected index.
     *
     * @param iPageIndex
     */
    public void setCurrentPageIndex(int iPageIndex) {
        iCurrentPageIndex = iPageIndex;
    }

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#getPageResources(int)
     */
    @Override
    public List<IResourceInfo> getPageResources(int iPageIndex) {
        List<IResourceInfo> oPage = new ArrayList<IResourceInfo>();
        int totalOfPage = getTotalPages();
        
        // Page indexes greater than the total return an empty page. With more than one resource, a
        // page is the slice starting at 2 × index, and the bound check trims the last page; for
        // example, with 5 resources page 2 starts at 4 and yields only element 4.
        if (totalOfPage >= iPageIndex) {
            // A single resource is returned for every page index up to the total.
            if (resourceLst.size() == 1) {
                oPage.addAll(resourceLst);               
            } else {
                int iStartIndex = 2 * iPageIndex;
                int resSize = resourceLst.size();
                for (int i = 0; i < 2; i++) {
                    if (iStartIndex + i < resSize) {
                        oPage.add(resourceLst.get(iStartIndex + i)); 
                    }
                }
            }
        }
        return oPage;
    }

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#getPageSize()
     */
    @Override
    public int getPageSize() {
        // Fixed at two, matching the step of 2 in getPageResources and the halving in
        // getTotalPages.
        return 2;
    }

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#getResourceAll()
     */
    @Override
    public List<IResourceInfo> getResourceAll() {
        return resourceLst;
    }

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#getTotalPages()
     */
    @Override
    public int getTotalPages() {
        if (resourceLst.size() == 1) {
            return 2;
        } else {
            // Integer division of size + 1 by two rounds up: 5 resources give 6/2 = 3 pages, 4
            // give 2, and an empty list gives 0.
            int iPageSize = resourceLst.size() + 1; 
            return (iPageSize / 2);
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#setResources(java.util.List)
     */
    @Override
    public void setResources(List<IResourceInfo> resList) {
        // The given list is kept by reference, so later changes to it show up in the pages.
        resourceLst = resList;
        
        if (null == resourceLst) {
            resourceLst = new ArrayList<IResourceInfo>();
        }      
    }

    
    /* (non-Javadoc)
     * @see com.huawei.pms.dq.datamodel.IPagingObject#getCurrentPageResources()
     */
    @Override
    public List<IResourceInfo> getCurrentPageResources() {
        return getPageResources(iCurrentPageIndex);
    }
    
    /**
     * Return the page number for a particular resource.
     *
     * @param resInfo
     * @return pageIndex information.
     */
    public int getPageIndexOfResource(IResourceInfo resInfo) {
        // Scans pages from 0 upward and returns the first page that holds a resource equal to
        // resInfo, or -1 when none does, as with an empty list.
        int pageIndex = -1;
        int totSize = getTotalPages();

        List<IResourceInfo> pageResources = null;
        boolean isFound = false;
        
        for (int i = 0; i < totSize; i++) {
            
            pageResources = getPageResources(i);
            
            for (IResourceInfo pageResInfo : pageResources) {
                if (pageResInfo.equals(resInfo)) {
                    isFound = true;
                    break;    
                }
            }
            if (isFound) {
                pageIndex = i;
                break;
            }   
        }
        return pageIndex;
    }  
    

    /**
     * Clear data.
     */
    public void clearObject() {
        resourceLst = null;
    }

}
