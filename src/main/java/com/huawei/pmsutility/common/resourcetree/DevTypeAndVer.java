/*
 * Value object that pairs a device type ID with a version string and bases equality and hashing on
 * the type ID alone.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.io.Serializable;

/**
 * Device type id together with its version; equality is by device type id only.
 */
public class DevTypeAndVer implements Serializable
{

    private static final long serialVersionUID = -4390818878022801538L;
    private int devTypeID;
    private String devVersion;

    /**
     * Despite its name, this returns the device type ID.
     */
    public int getDevID()
    {
        return this.devTypeID;
    }

    public void setDevID(int devID)
    {
        this.devTypeID = devID;
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof DevTypeAndVer))
        {
            return false;
        }
        DevTypeAndVer other = (DevTypeAndVer) o;
        if (!other.canEqual((java.lang.Object) this))
        {
            return false;
        }
        // The version is ignored, so two objects with the same type ID and different versions are
        // equal and collapse into one entry in a HashSet.
        if (this.devTypeID != other.devTypeID)
        {
            return false;
        }
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances, keeping equals
     * symmetric.
     */
    protected boolean canEqual(java.lang.Object other)
    {
        return other instanceof DevTypeAndVer;
    }

    @Override
    public int hashCode()
    {
        // The hash is 59 plus the type ID; e.g. type 7 gives 66. This matches equals, since both
        // use only the type ID.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.devTypeID;
        return result;
    }

    public String getDevVersion()
    {
        return devVersion;
    }

    public void setDevVersion(String devVersion)
    {
        this.devVersion = devVersion;
    }

    public DevTypeAndVer()
    {
        super();
    }

}
