package com.huawei.pmsutility.dataquery.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds a different type of ResourceList for Data Query.
 * 
 */
public class PerfDQResourceListByResource
{
    /**
     * List of PerfDQResourceInfo
     */
    private List<PerfDQResourceInfo> resourceInfoLst;

    /**
     * setResourceInfoLst
     * setter method for 'resourceInfoLst'
     * 
     * @param oResourceInfoLst 
     *        List<PerfDQResourceInfo>
     */
    public void setResourceInfoLst(ArrayList<PerfDQResourceInfo> oResourceInfoLst)
    {
        // Takes an ArrayList but stores it as a List by reference, so later changes to it show
        // here.
        this.resourceInfoLst = oResourceInfoLst;
    }

    /**
     * getResourceInfoLst
     * getter method for 'resourceInfoLst'
     * 
     * @return List<PerfDQResourceInfo>
     *         resourceInfoLst
     */
    public List<PerfDQResourceInfo> getResourceInfoLst()
    {
        // Null until the setter is called.
        return resourceInfoLst;
    }
}
