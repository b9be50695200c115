package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

/**
 * Implementations are used as Hashtable keys in IndicatorConfig and MultiResIndicatorConfig. Their
 * equals and hashCode decide which stored indicators a resource finds, and must not change while
 * the resource is a key.
 */
public interface IResourceInfo {
    	
	/**
	 * Holds only the device's name. The identifier is kept separately in getResourceIdentifier.
	 */
	public String getResourceName();
	
	/**
	 * NOTE: The resourceName field describes only the device's name.
	 */
	public void setResourceName(String strResourceName);

	/**
	 * Get the device's identifier.
	 */
	public String getResourceIdentifier();

	/**
	 * Set the device's identifier.
	 * @param strResourceIdentifier
	 */
	public void setResourceIdentifier(String strResourceIdentifier);

	/**
	 * @return the resource type info, which contains the resource type id.
	 */
	public ResTypeInfo getResTypeInfo();

	/**
	 * @param resourceTypeInfo the resource type info to set
	 */
	public void setResTypeInfo(ResTypeInfo resourceTypeInfo);

	/**
	 * @return the logicId
	 */
	public int getLogicId();

	/**
	 * @param logicId the logicId to set
	 */
	public void setLogicId(int logicId);

	/**
	 * @return the oDeviceInfo
	 */
	public DeviceInfo getDeviceInfo();

	/**
	 * @param oDeviceInfo the oDeviceInfo to set
	 */
	public void setDeviceInfo(DeviceInfo oDeviceInfo);

	/**
	 * @return the tdtName
	 */
	public String getTdtName();

	/**
	 * @param tdtName the tdtName to set
	 */
	public void setTdtName(String tdtName);

	/**
	 * @return the isRTPSupport
	 */
	public int getIsRTPSupport();

	/**
	 * @param isRTPSupport the isRTPSupport to set
	 */
	public void setIsRTPSupport(int isRTPSupport);

	/**
	 * @return the mainTypeId of the external resource, if any.
	 */
	public int getMainTypeId();

	/**
	 * @return the subTypeId of the external resource, if any.
	 */
	public int getSubTypeId();

	/**
	 * @param mainTypeId the mainTypeId of the external resource to set
	 */
	public void setMainTypeId(int mainTypeId);

	/**
	 * @param subTypeId the subTypeId of the external resource to set
	 */
	public void setSubTypeId(int subTypeId);
	
}
