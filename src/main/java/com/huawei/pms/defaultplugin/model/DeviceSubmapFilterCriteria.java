/*
 * Serializable holder for submap device filter criteria: a resource type ID, a device name, a
 * submap name and a list of TopoNeInfo entries. Each value is stored and returned as given, with
 * no checks or defaults, so an unset int reads 0 and unset references read null.
 */
package com.huawei.pms.defaultplugin.model;

import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;

import java.io.Serializable;
import java.util.List;

public class DeviceSubmapFilterCriteria implements Serializable
{
	/**
	 * Kept fixed so the serialized form stays readable while the fields keep their names and
	 * types.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * Resource Type ID
     */
    private int iResTypeId;
    
    /**
     * Device Name
     */
    private String strDevName;
    
    /**
     * Submap Name
     */
    private String strSubmapName;
    
    /**
     * NE information list
     */
    private List<TopoNeInfo> neInfoList;

	public int getResourceTypeId()
	{
		return iResTypeId;
	}

	public void setResourceTypeId(int iResourceTypeId)
	{
		this.iResTypeId = iResourceTypeId;
	}

	public String getDeviceName()
	{
		return strDevName;
	}

	public void setDeviceName(String strDeviceName)
	{
		this.strDevName = strDeviceName;
	}
	
	public String getSubMapName()
    {
        return strSubmapName;
    }

    public void setSubMapName(String strSubmapName)
    {
        this.strSubmapName = strSubmapName;
    }

    public List<TopoNeInfo> getNEInfoList()
    {
    	return neInfoList;
    }

    public void setNEInfoList(List<TopoNeInfo> oInfoList)
    {
    	this.neInfoList = oInfoList;
    }
}
