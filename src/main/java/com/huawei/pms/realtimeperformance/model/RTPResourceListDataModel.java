package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;

/**
 * One row of a resource list: the resource, its type id and type name, and whether the user
 * selected it.
 */
public class RTPResourceListDataModel
{

    /** Resource object.*/
    private StResource resource;

    /** resource object selected or not.*/
    private boolean bIsSelected;

    /** Resource Type Id.*/
    private int resTypeId;

    /** Resource Type Name object.*/
    private String resourceTypeName;

    /**
     * check whether the resource is selected
     * @return the bIsSelected
     */
    public final boolean isSelected()
    {
        return bIsSelected;
    }

    /**
     * set resource selection.
     * @param isSelected the bIsSelected to set
     */
    public final void setSelected(boolean isSelected)
    {
        this.bIsSelected = isSelected;
    }

    /**
     * Equality is based on the resource and the resource type id only.
     */
    @Override
    public boolean equals(Object o)
    {
        // Selection and type name are left out. Toggling selection leaves equality and hash
        // unchanged, so a row can stay in a hash set while it is toggled.
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof RTPResourceListDataModel))
        {
            return false;
        }
        RTPResourceListDataModel other = (RTPResourceListDataModel) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        Object thisResource = getResource();
        Object otherResource = other.getResource();
        if (thisResource == null ? otherResource != null : !thisResource.equals(otherResource))
        {
            return false;
        }
        if (getResTypeId() != other.getResTypeId())
        {
            return false;
        }
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances, keeping equals
     * symmetric.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof RTPResourceListDataModel;
    }

    @Override
    public int hashCode()
    {
        // The hash uses the same two fields as equals. A null resource hashes as 43.
        final int prime = 59;
        int result = 1;
        Object thisResource = getResource();
        result = result * prime + (thisResource == null ? 43 : thisResource.hashCode());
        result = result * prime + getResTypeId();
        return result;
    }

    public void setResource(StResource resource)
    {
        this.resource = resource;
    }

    public StResource getResource()
    {
        return resource;
    }

    public void setResTypeId(int resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public int getResTypeId()
    {
        return resTypeId;
    }

    public void setResourceTypeName(String resourceTypeName)
    {
        this.resourceTypeName = resourceTypeName;
    }

    public String getResourceTypeName()
    {
        return resourceTypeName;
    }

}
