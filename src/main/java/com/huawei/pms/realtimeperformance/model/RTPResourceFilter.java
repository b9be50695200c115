package com.huawei.pms.realtimeperformance.model;

/**
 * Data object for resource filter attribute data.
 * 
 * 
 */
public class RTPResourceFilter
{

    /** resource type name*/
    private String resourceTypeName;

    /** resource type id.*/
    private int resourceType = -1;

    /** resource name.*/
    private String resourceName;

    /**
     * get resource type name.
     *
     * @return resourceTypeName
     */
    public final String getResourceTypeName()
    {
        return resourceTypeName;
    }

    /**
     * set resource type name.
     *
     * @param resourceTypeName resourceTypeName
     *
     */
    public final void setResourceTypeName(String resourceTypeName)
    {
        this.resourceTypeName = resourceTypeName;
    }

    /**
     * get resource type.
     *
     * @return resourceType
     */
    public final int getResourceType()
    {
        return resourceType;
    }

    /**
     * set resource type.
     *
     * @param resourceType resource type.
     */
    public final void setResourceType(int resourceType)
    {
        this.resourceType = resourceType;
    }

    /**
     * get resource name.
     *
     * @return resourceName
     */
    public final String getResourceName()
    {
        return resourceName;
    }

    /**
     * set resource name.
     *
     * @param resourceName resourceName
     */
    public final void setResourceName(String resourceName)
    {
        this.resourceName = resourceName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // A null or empty name prints as "All". Example: a new filter prints "Resource
        // Type=All,Resource Name=All".
        StringBuilder string = new StringBuilder();
        string.append("Resource Type=");
        if(getResourceTypeName()!=null && getResourceTypeName().length()>0)
            string.append(getResourceTypeName());
        else
            string.append("All");

        string.append(",Resource Name=");
        if(getResourceName()!=null && getResourceName().length()>0)
            string.append(getResourceName());
        else
            string.append("All");

        return string.toString();
    }

    /**
     * calculate the hash code of This Class object.
     *
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // The hash combines the same three fields that equals compares. An unset type id
        // contributes -1.
        final int anchor = 31;
        int result = 1;
        result = anchor * result + ((resourceName == null) ? 0 : resourceName.hashCode());
        result = anchor * result + resourceType;
        result = anchor * result + ((resourceTypeName == null) ? 0 : resourceTypeName.hashCode());
        return result;
    }

    /**
     * Compare whether the given object is equal to This Class object.
     *
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        // An exact class match is required, so a subclass instance never equals a base instance.
        // Names are compared with String.equals, which is case-sensitive.
        boolean reVal = true;

        if (this == obj)
        {
            reVal = true;
        } else if (obj == null)
        {
            reVal = false;
        } else if (getClass() != obj.getClass())
        {
            reVal = false;
        } else if (resourceName == null && ((RTPResourceFilter) obj).resourceName != null)
        {
            reVal = false;
        } else if (resourceName != null && !resourceName.equals(((RTPResourceFilter) obj).resourceName))
        {
            reVal = false;
        } else if (resourceType != ((RTPResourceFilter) obj).resourceType)
        {
            reVal = false;
        } else if (resourceTypeName == null)
        {
            if (((RTPResourceFilter) obj).resourceTypeName != null)
            {
                reVal = false;
            }
        } else if (!resourceTypeName.equals(((RTPResourceFilter) obj).resourceTypeName))
        {
            reVal = false;
        }
        return reVal;
    }

}
