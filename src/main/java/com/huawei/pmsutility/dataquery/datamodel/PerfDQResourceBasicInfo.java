package com.huawei.pmsutility.dataquery.datamodel;

/**
 * This class holds the basic information of a Resource. This basic information contains following data <br/>
 * resourceId <br/>
 * resourceName <br/>
 * logicId
 *
 */
public class PerfDQResourceBasicInfo implements Comparable<Object>
{
    /**
     * Unique Id of the resource
     */
    private String resourceId;

    /**
     * Name of the resource
     */
    private String resourceName;

    /**
     * logicId of the resource
     */
    private int logicId;

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Returns the name, which is null until setResourceName is called.
        return resourceName;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Object obj)
    {
        // Gives -1 for other types and otherwise orders by logicId, so 0 when equals holds
        // (same logicId).
        if (!(obj instanceof PerfDQResourceBasicInfo))
        {
            return -1;
        }
        else
        {
            PerfDQResourceBasicInfo oData = (PerfDQResourceBasicInfo)obj;
            return Integer.compare(getLogicId(), oData.getLogicId());
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof PerfDQResourceBasicInfo))
        {
            return false;
        }
        PerfDQResourceBasicInfo other = (PerfDQResourceBasicInfo)o;
        // Also asks the other side, so a subclass that overrides canEqual can refuse equality with
        // this class while equals stays symmetric.
        if (!other.canEqual(this))
        {
            return false;
        }
        // Only logicId decides equality; resourceId and resourceName are ignored.
        if (getLogicId() != other.getLogicId())
        {
            return false;
        }
        return true;
    }

    /**
     * Checks whether the given object may be equal to an instance of this class.
     *
     * @param other
     *            object to check
     * @return true if other is a PerfDQResourceBasicInfo
     */
    protected boolean canEqual(Object other)
    {
        // A subclass that adds fields to equals overrides this to accept only its own type.
        return other instanceof PerfDQResourceBasicInfo;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;

        // Uses only logicId so it matches equals. For example, logicId 7 gives 59 + 7 = 66.
        result = (result * PRIME) + getLogicId();
        return result;
    }

    /**
     * getResourceId
     *
     * @return String Unique id of the resource
     */
    public String getResourceId()
    {
        return resourceId;
    }

    /**
     * getResourceName
     *
     * @return String
     *        Name of the resource
     */
    public String getResourceName()
    {
        return resourceName;
    }

    /**
     * getLogicId
     *
     * @return int
     *        ID of the resource
     */
    public int getLogicId()
    {
        return logicId;
    }

    /**
     * This method sets the ResourceId
     *
     * @param resourceId
     *            The resourceId to set.
     */
    public void setResourceId(String resourceId)
    {
        this.resourceId = resourceId;
    }

    /**
     * This method sets the Resource Name
     *
     * @param resourceName
     *            The resourceName to set.
     */
    public void setResourceName(String resourceName)
    {
        this.resourceName = resourceName;
    }

    /**
     * This method sets the Resource Logic ID
     *
     * @param logicId
     *            The logicId to set.
     */
    public void setLogicId(int logicId)
    {
        this.logicId = logicId;
    }
}
