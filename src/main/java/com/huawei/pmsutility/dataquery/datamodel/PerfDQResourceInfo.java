package com.huawei.pmsutility.dataquery.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * resource info
 *
 */
public class PerfDQResourceInfo
{
    /**
     * List of PerfDQResourceDetails
     */
    private List<PerfDQResourceDetails> resourceDetailsList = new ArrayList<PerfDQResourceDetails>(0);
    
    /**
     * Resource Type (PerfDQNameId)
     */
    private PerfDQNameID resType;
    
   /**
    * getResourceDetailsList
    * 
    * @return List<PerfDQResourceDetails>
    *      Details of Resource List 
    */
    public List<PerfDQResourceDetails> getResourceDetailsList()
    {
        // Live list that starts empty. PerfDQTemplateInfo takes its resource count from the size
        // of the first entry's list.
        return resourceDetailsList;
    }
    
    /**
     * getResType
     * 
     * @return PerfDQNameID
     *     Resource type    
     */
    public PerfDQNameID getResType()
    {
		// Null until setResType is called.
		return resType;
	}

	/**
	 * This method sets the Resource Details List 
	 *   
	 * @param resourceDetailsList
	 *            List of PerfDQResourceDetails.
	 */
	public void setResourceDetailsList(List<PerfDQResourceDetails> resourceDetailsList)
	{
		// Stored by reference; null is accepted.
		this.resourceDetailsList = resourceDetailsList;
	}
	
	 /**
     * This method sets the ResType 
     *   
     * @param resType
     *            ResType
     */
	public void setResType(PerfDQNameID resType)
	{
		this.resType = resType;
	}


}
