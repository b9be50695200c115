package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

import java.io.Serializable;

/**
 * RTPResourcePageInfo object holds the StResource object along with its mapping page number(s).
 * <br>
 * Using this page number(s), on snapshot mode the Resource(s) would be grouped into various pages and displayed
 * on the RTP screen.
 */
public class RTPResourcePageInfo implements Serializable {

	private static final long serialVersionUID = 6229959858212280280L;

    /** Holds the page number (s) that represents the current StResource */
    private int iPageNumber = 1;

    /** Holds the platform specific StResource representation */
    private StResource m_oStResource = null;

    /**
     * Returns an int representing the page number(s) that the current StResource beongs to.
     * @return an int representing the page number(s). Available values are 1 and above.
     */
    public int getPageNumber() {
        // Defaults to 1, so a page info that never has setPageNumber called belongs to the first
        // page.
        return iPageNumber;
    }
    
    /**
     * Use this API to set the page number that this StResource would be should be mapped to.
     * @param iPageNumber an int representing the page number that should start from 1 and above.
     */
    public void setPageNumber(int iPageNumber) {
        // No range check is made; zero or negative values are stored as given.
        this.iPageNumber = iPageNumber;
    }
    
    /**
     * Returns the platform specific StResource representation, that is adapted into this object.
     * @return a valid StResource object.
     */
    public StResource getStResource() {
        // Null until setStResource is called, since the field starts as null.
        return m_oStResource;
    }
    
    /**
     * Set the StResource object.
     * @param oStResource a valid {@link StResource} object.
     */
    public void setStResource(StResource oStResource) {
        this.m_oStResource = oStResource;
    }
}
