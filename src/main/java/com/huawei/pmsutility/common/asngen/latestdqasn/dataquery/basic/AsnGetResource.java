package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnGetResource extends BaseFStruct {

	private byte[] resourceName;
	
	private BigInteger logicId;
	
	private AsnNameID resourceType = new AsnNameID();
	
	private byte[] strDeviceName;
	
	private byte[] ipaddr;
	
	private byte[] tdtName;
	
	/**
     * model class in order to do object copy.
     */
    public AsnGetResource() {
    	//default constructor
    }

    /**
     * Serves as a copy constructor.
     * @param arg to copy.
     */
    public AsnGetResource(AsnGetResource arg) {
        // Field initializers run before copy, so resourceType is a fresh instance unless copy
        // replaces it.
        copy(arg);
    }

	/**
	 * @return the resourceName
	 */
	public byte[] getResourceName() {
		return resourceName;
	}

	/**
	 * @param resourceName the resourceName to set
	 */
	public void setResourceName(byte[] resourceName) {
		// Stores the caller's array itself, not a copy, so later changes to that array show
		// through here.
		this.resourceName = resourceName;
	}

	/**
	 * @return the logicId
	 */
	public BigInteger getLogicId() {
		return logicId;
	}

	/**
	 * @param logicId the logicId to set
	 */
	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	/**
	 * @return the resourceType
	 */
	public AsnNameID getResourceType() {
		return resourceType;
	}

	/**
	 * @param resourceType the resourceType to set
	 */
	public void setResourceType(AsnNameID resourceType) {
		this.resourceType = resourceType;
	}

	/**
	 * @return the strDeviceName
	 */
	public byte[] getStrDeviceName() {
		return strDeviceName;
	}

	/**
	 * @param strDeviceName the strDeviceName to set
	 */
	public void setStrDeviceName(byte[] strDeviceName) {
		this.strDeviceName = strDeviceName;
	}

	/**
	 * @return the ipaddr
	 */
	public byte[] getIpaddr() {
		return ipaddr;
	}

	/**
	 * @param ipaddr the ipaddr to set
	 */
	public void setIpaddr(byte[] ipaddr) {
		this.ipaddr = ipaddr;
	}

	/**
	 * @return the tdtName
	 */
	public byte[] getTdtName() {
		return tdtName;
	}

	/**
	 * @param tdtName the tdtName to set
	 */
	public void setTdtName(byte[] tdtName) {
		this.tdtName = tdtName;
	}
	
}
