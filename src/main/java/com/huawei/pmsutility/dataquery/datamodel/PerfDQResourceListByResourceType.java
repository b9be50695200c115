package com.huawei.pmsutility.dataquery.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds a different type of ResourceList for Data Query.
 * 
 */
public class PerfDQResourceListByResourceType<T>
{    
    /**
     * Resource type
     */
    private int iResourceType;

    /**
     * List of ResourceDetailsLst
     */
    private List<T> resDetailsLst;

    /**
     * Returns resource type
     * 
     * @return int
     *        resourceType
     */
    public int getiResourceType()
    {
        // 0 until setResourceType is called.
        return iResourceType;
    }

    /**
     * This method sets the ResourceType 
     *   
     * @param iResourceType
     *            resource type to set.
     */
    public void setResourceType(int iResourceType)
    {
        this.iResourceType = iResourceType;
    }

    /**
     * getter method for 'resDetailsLst'
     * 
     * @return List<T>
     *       List of resource details
     */
    public List<T> getResDetailsLst()
    {
        // Null until setResDetailsLst is called; the list is returned as stored, not copied.
        return resDetailsLst;
    }

    /**
     * This method sets the list of resource details 
	 *   
     * @param oResDetailLst
     *            oResDetailLst to set.
     */
    public void setResDetailsLst(ArrayList<T> oResDetailLst)
    {
        // Accepts only an ArrayList, though the getter returns a List; the reference is kept, not
        // copied.
        this.resDetailsLst = oResDetailLst;
    }
}
