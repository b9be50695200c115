package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * AsnGetInstanceInfoByRowIdResp ::= SEQUENCE 
 {
    resourceID  AsnResourceID,
    resourceName  AsnResourceName OPTIONAL,
    neID  INTEGER,
    mainTypeID  AsnResourceTypeID,
    subTypeID  AsnResourceTypeID,
    strGranularity  AsnGranularity,  
    tdtName AsnInstanceTdtname OPTIONAL,
    response AsnErrorResponse
 }
 */
@NiClass
public class AsnGetInstanceInfoByRowIdResp extends BaseFStruct {
	/**
	 * Only response starts non-null. The byte arrays and BigIntegers are null on a new object
	 * until set or decoded, and the optional resourceName and tdtName may stay null after
	 * decoding.
	 */
	private byte[] resourceID;
	@Optional(value = 4, tagClass = 0)
	private byte[] resourceName;
	private BigInteger neID;
	private BigInteger mainTypeID;
	private BigInteger subTypeID;
	private byte[] strGranularity;
	@Optional(value = 4, tagClass = 0)
	private byte[] tdtName;
	private AsnErrorResponse response = new AsnErrorResponse();

	public AsnGetInstanceInfoByRowIdResp() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetInstanceInfoByRowIdResp(AsnGetInstanceInfoByRowIdResp arg) {
		super();
		// Fills this object from arg through the inherited copy.
		this.copy(arg);
	}

	/**
	 * @return the resourceID
	 */
	public byte[] getResourceID() {
		return resourceID;
	}
	/**
	 * @return the resourceName
	 */
	public byte[] getResourceName() {
		return resourceName;
	}
	/**
	 * @return the neID
	 */
	public BigInteger getNeID() {
		return neID;
	}
	/**
	 * @return the mainTypeID
	 */
	public BigInteger getMainTypeID() {
		return mainTypeID;
	}
	/**
	 * @return the subTypeID
	 */
	public BigInteger getSubTypeID() {
		return subTypeID;
	}
	/**
	 * @return the strGranularity
	 */
	public byte[] getStrGranularity() {
		return strGranularity;
	}
	/**
	 * @return the tdtName
	 */
	public byte[] getTdtName() {
		return tdtName;
	}
	/**
	 * @return the response
	 */
	public AsnErrorResponse getResponse() {
		return response;
	}

	/**
	 * @param resourceID the resourceID to set
	 */
	public void setResourceID(byte[] resourceID) {
		// Stores the caller's array itself. Changing it afterwards changes this response, and the
		// same applies to the other byte array setters.
		this.resourceID = resourceID;
	}

	/**
	 * @param resourceName the resourceName to set
	 */
	public void setResourceName(byte[] resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * @param neID the neID to set
	 */
	public void setNeID(BigInteger neID) {
		this.neID = neID;
	}

	/**
	 * @param mainTypeID the mainTypeID to set
	 */
	public void setMainTypeID(BigInteger mainTypeID) {
		this.mainTypeID = mainTypeID;
	}

	/**
	 * @param subTypeID the subTypeID to set
	 */
	public void setSubTypeID(BigInteger subTypeID) {
		this.subTypeID = subTypeID;
	}

	/**
	 * @param strGranularity the strGranularity to set
	 */
	public void setStrGranularity(byte[] strGranularity) {
		this.strGranularity = strGranularity;
	}

	/**
	 * @param tdtName the tdtName to set
	 */
	public void setTdtName(byte[] tdtName) {
		this.tdtName = tdtName;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(AsnErrorResponse response) {
		this.response = response;
	}
	
	

}
