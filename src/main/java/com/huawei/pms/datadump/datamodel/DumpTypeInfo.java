package com.huawei.pms.datadump.datamodel;

/**
 * 
 * DumpTypeInfo class represents the instanceType granularity and Dump Type whether it is no dump or dump to database or
 * dump to file
 */

public class DumpTypeInfo
{

    private int instanceType;

    /**
     * Shared by getGranularity/setGranularity and getNGranularity/setNGranularity.
     */
    private int nGranularity;

    private int iDmpType;

    /**
     * This method returns DumpType condition
     * 
     * @return DumpType
     */
    public int getDumpType()
    {
        return iDmpType;
    }

    /**
     * This method takes DumpType
     * 
     * @param iDumpType
     */
    public void setDumpType(int iDumpType)
    {
        this.iDmpType = iDumpType;
    }

    /**
     * This method return true if Dump Type is no dump, false otherwise
     * 
     * @return
     */
    public boolean isNoDump()
    {
        // Dump type 0 means no dump.
        return iDmpType == 0 ? true : false;
    }

    /**
     * This method returns Granularity
     * 
     * @return
     */
    public int getGranularity()
    {
        return nGranularity;
    }

    /**
     * This method set Granularity
     * 
     * @param nGranularity
     */
    public void setGranularity(int nGranularity)
    {
        this.nGranularity = nGranularity;
    }

    /**
     * Overridden equals Method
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
        if (!(o instanceof DumpTypeInfo))
        {
            return false;
        }
        DumpTypeInfo other = (DumpTypeInfo)o;
        // A subclass overriding canEqual can refuse equality with a plain DumpTypeInfo, which
        // keeps equals symmetric.
        if (!other.canEqual((Object)this))
        {
            return false;
        }
        if (this.getInstanceType() != other.getInstanceType())
        {
            return false;
        }
        if (this.getNGranularity() != other.getNGranularity())
        {
            return false;
        }
        if (this.iDmpType != other.iDmpType)
        {
            return false;
        }

        return true;

    }

    protected boolean canEqual(Object other)
    {
        return other instanceof DumpTypeInfo;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal objects hash equally. For example,
        // instance 1, granularity 60, type 0 gives ((1*59+1)*59+60)*59+0 = 212400.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getInstanceType();
        result = result * PRIME + this.getNGranularity();
        result = result * PRIME + this.iDmpType;
        return result;
    }

    public void setInstanceType(int instanceType)
    {
        this.instanceType = instanceType;
    }

    public int getInstanceType()
    {
        return instanceType;
    }

    public void setNGranularity(int nGranularity)
    {
        this.nGranularity = nGranularity;
    }

    public int getNGranularity()
    {
        return nGranularity;
    }

}
