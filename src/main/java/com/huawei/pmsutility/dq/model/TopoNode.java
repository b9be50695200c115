package com.huawei.pmsutility.dq.model;

/**
 * This object is for search for resources in Topo tree
 * 
 */
public class TopoNode
{
    /** Device Type Identifier */
    private int deviceTypeId;

    /** Device name */
    private String strDeviceName;

    public int getDeviceTypeIdentifier()
    {
        return deviceTypeId;
    }

    public void setDeviceTypeIdentifier(int devTypeId)
    {
        deviceTypeId = devTypeId;
    }

    public String getDeviceName()
    {
        return strDeviceName;
    }

    public void setDeviceName(String deviceName)
    {
        strDeviceName = deviceName;
    }

    @Override
    public String toString()
    {
        // Returns "" instead of null, so a node without a name still shows as blank text wherever
        // toString is used.
        if (null != strDeviceName)
        {
            return strDeviceName;
        }
        else
        {
            return "";
        }
    }
}
