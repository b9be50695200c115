package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * RTPResourcePagingModel for multi resource graphs, pagination based on SNE and no of resource(s)
 * selected for Graph table
 * </p>
 *
 */
public class MultiResourcePagingModel extends RTPResourcePagingModel
{

    private static final long serialVersionUID = -6179058342237871371L;

    /**
     * @param oResourceList
     */
    public MultiResourcePagingModel(List<StResource> oResourceList, boolean isAutoDispatchLines)
    {
        super(oResourceList);
        // The page list is rebuilt here after the superclass constructor has run.
        m_oPagingModel = new ArrayList<>(0);
        if (null == oResourceList)
        {
            return;
        }
        RTPResourcePageInfo oResourcePage = null;
        for (int i = 0; i < oResourceList.size(); i++)
        {
            StResource oResource = oResourceList.get(i);
            oResourcePage = new RTPResourcePageInfo();
            oResourcePage.setStResource(oResource);
            oResourcePage.setPageNumber(getPageNumberForIndex(i,isAutoDispatchLines));
            m_oPagingModel.add(oResourcePage);
        }

        // The page count is the last resource's page number. For a null or empty list it is not
        // set here.
        if (null != oResourcePage)
        {
            iPageCount = oResourcePage.getPageNumber();
        }
    }

    /**
     * @param iIndex
     * @return pageNumber for given resource index
     */
    protected final int getPageNumberForIndex(int iIndex, boolean isAutoDispatchLines)
    {
        // With auto dispatch every resource lands on page 1. Otherwise there are two per page:
        // indexes 0 and 1 go to page 1, 2 and 3 to page 2, and index 4 to page 3.
        int intPerPage = isAutoDispatchLines ? Integer.MAX_VALUE : 2;
    	return 1 + (iIndex / (intPerPage));
    }
}
