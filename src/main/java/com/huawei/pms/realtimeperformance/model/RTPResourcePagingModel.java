package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RTPResourcePagingModel represents the model that hold the StResource objects along with its page number.<br>
 * Since, the RTP Snapshot mode would be displayed in the form of pages, this model represents the one such page.
 */
public class RTPResourcePagingModel implements Serializable{

	private static final long serialVersionUID = 13313311L;
    
    /** Holds the List of {@link RTPResourcePageInfo} objects */
    protected List<RTPResourcePageInfo> m_oPagingModel = null;

    /** Holds the total page count required to represent the overall Resource(s) selected by the user */
    protected int iPageCount = 0;
    
    /** Holds and instance of the {@link RTPPageComparator} object */
    private RTPPageComparator m_oPageComparator = new RTPPageComparator();
    
    /**
     * Parameterized constructor that initializes the paging model
     * @param oResourceList a valid list of {@link StResource} objects. Normally this is the list of resource(s)
     *        selected by the user for monitoring RTP.
     */
    public RTPResourcePagingModel(List<StResource> oResourceList) {
        // The list is created before the null check so that a null argument still leaves an empty,
        // usable model with a page count of 0.
        m_oPagingModel = new ArrayList<RTPResourcePageInfo>(0);
        int iResourceCount = 0;
        if(null == oResourceList) {
            return;
        }
        RTPResourcePageInfo oResourcePage = null;
        iResourceCount = oResourceList.size();
        StResource oResource = null;
        for(int i = 0; i < iResourceCount; i++) {
            oResource = oResourceList.get(i);
            oResourcePage = new RTPResourcePageInfo();
            oResourcePage.setStResource(oResource);
            oResourcePage.setPageNumber(getPageNumberForIndex(i));
            m_oPagingModel.add(oResourcePage);
        }
        // oResourcePage is the last entry built, so its page number is the page count; for 5
        // resources the last index is 4, giving page 3.
        if(null != oResourcePage) {
            iPageCount = oResourcePage.getPageNumber();
        }
    }
    
    
    /**
     * This API is used to update the RTPResourcePagingModel with the given List of
     * RTPResourcePageInfo object.
     * 
     * @param oPageList
     */
    public void updatePagingModel(List<RTPResourcePageInfo> oPageList){
    	// The page count is not recomputed here, and the given list becomes the model's own list.
    	this.m_oPagingModel=oPageList;
    }
    
    public int getResourceCount() {
        return m_oPagingModel.size();
    }

    public void moveResourcesToFront(List<StResource> oResourceList) {
        RTPResourcePageInfo oPageInfo = null;
        // The list is sorted first so that entries not named in oResourceList stay in comparator
        // order behind the ones moved to the front.
        Collections.sort(m_oPagingModel, m_oPageComparator);
        int iResourceCount = oResourceList.size();
        int iPageResourceCount = 0;
        int iInsertIndex = 0;
        StResource oResource = null;
        for(int i=0; i<iResourceCount; i++) {
            oResource = oResourceList.get(i);
            // Each matched entry is inserted right after the entries already moved to the front;
            // resources not found are skipped.
            oPageInfo = getPageInfoForResource(oResource);
            if(null != oPageInfo) {
                m_oPagingModel.remove(oPageInfo);
                m_oPagingModel.add(iInsertIndex++, oPageInfo);
            }
        }
        RTPResourcePageInfo oNextPageInfo = null;
        iPageResourceCount = m_oPagingModel.size();
        // Every entry is renumbered after reordering, because moving entries changes which pair
        // each one falls into. The page count is left unchanged, since the number of entries stays
        // the same.
        for(int j=0; j<iPageResourceCount; j++) {
            oNextPageInfo = m_oPagingModel.get(j);
            oNextPageInfo.setPageNumber(getPageNumberForIndex(j));
        }
    }
    
    protected final int getPageNumberForIndex(int iIndex) {
        // Two resources per page: indexes 0 and 1 map to page 1, 2 and 3 to page 2, and index 5 to
        // page 3.
        return (1 + (iIndex/2));
    }
    
    private RTPResourcePageInfo getPageInfoForResource(StResource oResource) {
        for(RTPResourcePageInfo oPage : m_oPagingModel) {
            // Uses StResource.equals and returns the first match; a null entry in the argument
            // list throws a NullPointerException here.
            if(oResource.equals(oPage.getStResource())) {
                return oPage;
            }
        }
        return null;
    }
    
    /**
     * Returns the complete List of {@link RTPResourcePageInfo} objects that represents various pages and their
     * respective Resource(s).
     * @return a valid instance of the List of {@link RTPResourcePageInfo} objects.
     */
    public List<RTPResourcePageInfo> getAllResourcePages() {
        // The list is sorted in place and the model's own list is returned, so changes made by the
        // caller affect this model.
        Collections.sort(m_oPagingModel, m_oPageComparator);
        return m_oPagingModel;
    }
    
    /**
     * Return the total page count that indicates the total number of pages that is required to display the
     * Resource(s) selected by the user for performance monitoring.
     * @return an int representing the total page count.
     */
    public int getPageCount() {
        return iPageCount;
    }
    
    /**
     * Returns the list of {@link StResource} objects that belong to the given page number.
     * @param iPageNumber an int representing the page number.
     * @return a valid list of {@link StResource} objects if the page number has any. Otherwise empty
     *         list of StResource would be returned.
     */
    public List<StResource> getResourcesInPage(int iPageNumber) {
        // An unknown page number yields an empty list. Within a page, resources come in the
        // current list order.
        List<StResource> oResourceList = new ArrayList<StResource>(0);
        for(RTPResourcePageInfo oPage : m_oPagingModel) {
            if(iPageNumber == oPage.getPageNumber()) {
                oResourceList.add(oPage.getStResource());
            }
        }
        return oResourceList;
    }
    
    /**
     * Returns the complete list of {@link StResource} objects that is mapped with this paging model.
     * @return a valid list of {@link StResource} objects is returned.
     */
    public List<StResource> getAllResources() {
        List<StResource> oResourceList = new ArrayList<StResource>(0);
        for(int iCount=0;iCount<m_oPagingModel.size();iCount++) {
        	oResourceList.add(m_oPagingModel.get(iCount).getStResource());
        }
        return oResourceList;
    }
}
