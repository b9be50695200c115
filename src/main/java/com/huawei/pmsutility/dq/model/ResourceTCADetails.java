package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Threshold details keyed by indiGrpId and indiID.
 */
public class ResourceTCADetails
{
    private int indiGrpId;
    
    
    private int indiID;
    
    /**
     * Starts as an empty list, so getTcaDetails returns non-null until setTcaDetails stores
     * something else, including null.
     */
    private List<ThresholdInfo> tcaDetails = new ArrayList<ThresholdInfo>(0);

    /**
     * @return the indiGrpId
     */
    public int getIndiGrpId()
    {
        return indiGrpId;
    }

    /**
     * @return the indiID
     */
    public int getIndiID()
    {
        return indiID;
    }

    /**
     * @return the tcaDetails
     */
    public List<ThresholdInfo> getTcaDetails()
    {
        return tcaDetails;
    }

    /**
     * @param indiGrpId the indiGrpId to set
     */
    public void setIndiGrpId(int indiGrpId)
    {
        this.indiGrpId = indiGrpId;
    }

    /**
     * @param indiID the indiID to set
     */
    public void setIndiID(int indiID)
    {
        this.indiID = indiID;
    }

    /**
     * @param tcaDetails the tcaDetails to set
     */
    public void setTcaDetails(List<ThresholdInfo> tcaDetails)
    {
        this.tcaDetails = tcaDetails;
    }
}
