/*
 * Holds one resource's identifier, display name, type, logic ID, device, table data name, RTP flag
 * and main and sub type IDs behind the resource interface's getters and setters. Since only the
 * logic ID decides equality, two instances that differ in name, type or device still count as the
 * same resource, so the duplicate check in the grouping list keeps only the first of them.
 * Changing the logic ID of an instance already stored in a hash-keyed map makes it unreachable
 * under its new hash.
 */
package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

/**
 * Bean Class containing the Resource Information. Equality and hash code are
 * based on the logic ID.
 */
public class ResourceInfo implements IResourceInfo
{
    /**
     * Identifier of the resource.
     */
    private String strResoureID;

    /**
     * Resource type of the resource.
     */
    private ResTypeInfo resTypeInfo;

    /**
     * Display name of the resource.
     */
    private String resName;

    /**
     * Id used to uniquely identify each resource.
     */
    private int logicId;

    /**
     * device Information.
     */
    private DeviceInfo deviceInfo;

    /**
     * Resource table data name.
     */
    private String tdtName;

    /**
     * specifies if RTP is supported, -1 if not set.
     */
    private int isRTPSupport = -1;

    private int mainTypeId;

    private int subTypeId;

    /**
     * constructor method
     */
    public ResourceInfo()
    {
        // Starts with a type whose ID is 0 rather than null, so adding the resource to a map keyed
        // by its type has a usable key before setResTypeInfo is called.
        resTypeInfo = new ResTypeInfo();
    }

    @Override
    public String getResourceIdentifier()
    {
        return strResoureID;
    }

    @Override
    public void setResourceIdentifier(String strResID)
    {
        this.strResoureID = strResID;
    }

    @Override
    public String getResourceName()
    {
        return resName;
    }

    /**
     * 
     * @param strResName Resource name.
     * 
     */
    @Override
    public void setResourceName(String strResName)
    {
        this.resName = strResName;
    }

    /**
     * @return the resource name, or an empty string if it is not set.
     */
    @Override
    public String toString()
    {
        String toStringValue = "";
        if (null != resName)
        {
            toStringValue = resName;
        }

        return toStringValue;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof ResourceInfo))
        {
            return false;
        }
        ResourceInfo other = (ResourceInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject plain instances gets false in both directions and equality stays symmetric.
        if (!other.canEqual(this))
        {
            return false;
        }
        // Name, type, device and every other field are ignored here, matching hashCode, which also
        // reads only the logic ID.
        if (this.getLogicId() != other.getLogicId())
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof ResourceInfo;
    }

    @Override
    public int hashCode()
    {
        // For logic ID 7 the result is 1 * 59 + 7 = 66. Equal logic IDs therefore always give
        // equal hash codes.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLogicId();
        return result;
    }

    @Override
    public ResTypeInfo getResTypeInfo()
    {
        return resTypeInfo;
    }

    @Override
    public void setResTypeInfo(ResTypeInfo resTypeInfo)
    {
        this.resTypeInfo = resTypeInfo;
    }

    @Override
    public int getLogicId()
    {
        return logicId;
    }

    @Override
    public void setLogicId(int logicId)
    {
        this.logicId = logicId;
    }

    @Override
    public DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    @Override
    public void setDeviceInfo(DeviceInfo deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getTdtName()
    {
        return tdtName;
    }

    @Override
    public void setTdtName(String tdtName)
    {
        this.tdtName = tdtName;
    }

    @Override
    public int getIsRTPSupport()
    {
        return isRTPSupport;
    }

    @Override
    public void setIsRTPSupport(int isRTPSupport)
    {
        this.isRTPSupport = isRTPSupport;
    }

    @Override
    public int getMainTypeId()
    {
        return mainTypeId;
    }

    @Override
    public void setMainTypeId(int mainTypeId)
    {
        this.mainTypeId = mainTypeId;
    }

    @Override
    public int getSubTypeId()
    {
        return subTypeId;
    }

    @Override
    public void setSubTypeId(int subTypeId)
    {
        this.subTypeId = subTypeId;
    }

}
