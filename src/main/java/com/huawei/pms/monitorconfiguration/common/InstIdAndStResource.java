package com.huawei.pms.monitorconfiguration.common;

/**
 * This is a model class which holds the instance id and it's corresponding StResource details.
 *  
 */
public class InstIdAndStResource {

    /**
     * Zero until setInstId is called; m_stRes stays null until setStResource.
     */
    private int m_instanceId;

    private StResource m_stRes;

    /**
     * Getter for instid
     * 
     * @return int - instance identifier
     */
    public int getInstId() {
        return m_instanceId;
    }

    /**
     * Sets the instance identifier
     * 
     * @param aInstId
     */
    public void setInstId(int aInstId) {
        this.m_instanceId = aInstId;
    }

    /**
     * Getter for STResource object
     * 
     * @return StResource
     */
    public StResource getStResource() {
        return m_stRes;
    }

    /**
     * Sets the StResource object
     * 
     * @param aStRes
     */
    public void setStResource(StResource aStRes) {
        // Keeps the reference, not a copy, so later changes to the StResource are seen here.
        this.m_stRes = aStRes;
    }

}
