/*
 * Holds a resource type id, a resource type name and a resource name as a data query filter.
 * Equality and hashing cover all three fields, so two filters with the same values compare equal
 * and hash alike.
 */
package com.huawei.pms.dq.datamodel;

/**
 * DataQueryResourceFilter.
 *
 */
public class DataQueryResourceFilter {

    /**
     * Resource Type Name.
     */
    private String resourceTypeName;

    /**
     * Resource Type Id.
     */
    private int resourceType = -1;

    /**
     * Resource Name-
     */
    private String resourceName;

    /**
     * Returns Resource Type Name.
     *
     * @return resourceTypeName .
     */
    private final String getResourceTypeName() {
        // Private, so within this class the type name is only read by toString.
        return resourceTypeName;
    }

    /**
     * sets Resource Type Name.
     *
     * @param resourceTypeName .
     */
    public final void setResourceTypeName(final String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }

    /**
     * Returns Resource Type Id.
     *
     * @return resourceType .
     */
    public final int getResourceType() {
        // Returns -1 until setResourceType is called.
        return resourceType;
    }

    /**
     * sets Resource Type ID.
     *
     * @param resourceType .
     */
    public final void setResourceType(final int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Returns Resource Name.
     *
     * @return resourceName .
     */
    public final String getResourceName() {
        return resourceName;
    }

    /**
     * to set resource Name.
     *
     * @param resourceName .
     */
    public final void setResourceName(final String resourceName) {
        this.resourceName = resourceName;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // A null or empty name prints as All; for example, a null type name with resource name
        // "R1" gives Resource Type=All,Resource Name=R1.
        StringBuilder str = new StringBuilder();
        str.append("Resource Type=");
        if (null != getResourceTypeName() && 0 < getResourceTypeName().length()) {
            str.append(getResourceTypeName());
        } else {
            str.append("All");
        }
        str.append(",Resource Name=");
        if (null != getResourceName() && 0 < getResourceName().length()) {
            str.append(getResourceName());
        } else {
            str.append("All");
        }
        return str.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, with a null name contributing 0, so
        // equal filters yield equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((resourceName == null) ? 0 : resourceName.hashCode());
        result = prime * result + resourceType;
        result = prime * result + ((resourceTypeName == null) ? 0 : resourceTypeName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // The result starts true and is cleared by the first differing field. Names are compared
        // null-safely: two null names count as equal, while null against non-null does not.
        // Classes are compared with getClass, so an instance of a subclass never equals a plain
        // filter.
        boolean bRetVal = true;
        if (this == obj) {
            bRetVal = true;
        } else if (obj == null) {
            bRetVal = false;
        } else if (getClass() != obj.getClass()) {
            bRetVal = false;
        } else {
            DataQueryResourceFilter other = (DataQueryResourceFilter) obj;
            if (resourceName == null && other.resourceName != null) {
                bRetVal = false;
            } else if (resourceName != null && !resourceName.equals(other.resourceName)) {
                bRetVal = false;
            } else if (resourceType != other.resourceType) {
                bRetVal = false;
            } else if (resourceTypeName == null && other.resourceTypeName != null) {
                bRetVal = false;
            } else if (resourceTypeName != null && !resourceTypeName.equals(other.resourceTypeName)) {
                bRetVal = false;
            }
        }
        return bRetVal;
    }

}
