package com.huawei.pms.neglobalthreshold.common;

import java.util.ArrayList;

/**
 * The bean class to hold the details of the Conflicting templates.
 */

public class ConflictTemplateDetails 
{
	/**
	 * list of NE names mapped to their template names
	 */
	private ArrayList<TemplateNameNEName> neNameList;
    
	/**
	 * resource type the templates belong to
	 */
	
    private int resourceTypeID;
    
    /**
     * Returns the stored list itself, not a copy; it is null until setNeNameList is called.
     */
    public ArrayList<TemplateNameNEName> getNeNameTemplateNameList()
    {
    	return neNameList;
    }

    public int getResourceTypeIdentifier()
    {
    	return resourceTypeID;
    }
    
    public void setResourceTypeID(int aResourceTypeID)
    {
    	this.resourceTypeID = aResourceTypeID;
    }
    
    /**
     * Keeps the caller's list, so later changes to that list show through the getter.
     */
    public void setNeNameList(ArrayList<TemplateNameNEName> aNeNameList)
    {
    	this.neNameList = aNeNameList;
    }
}
