package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * AsnGetInstanceResources ::= sequence {
    resTypeID AsnResourceTypeID,-- kpi resource type
    instanceIDList AsnInstanceIDList, --resource instance id list of same resource type id
    idType AsnRowID OPTIONAL, --rowId(kpi resource type or instance id)
    slViewInfo AsnSViewStruct OPTIONAL --common struct include user, language ID and serialization scheme .
}
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetInstanceResources extends BaseFStruct{
	/**
	 * resTypeID has no default and stays null until set.
	 */
	private BigInteger resTypeID;
	private AsnInstanceIDList instanceIDList = new AsnInstanceIDList();
	/**
	 * idType and slViewInfo are optional, with context-specific tags 0 and 1. Both are null on a
	 * new object, while instanceIDList starts as an empty list.
	 */
	@Optional(value = 0, tagClass = 2)
	private BigInteger idType;
	@Optional(value = 1, tagClass = 2)
	private AsnSViewStruct slViewInfo;

	public AsnGetInstanceResources() {
		super();
	}
	
	/**
	 * @param arg
	 */
	public AsnGetInstanceResources(AsnGetInstanceResources arg) {
		super();
		// Fills this object from arg through the inherited copy.
		this.copy(arg);
	}

	/**
	 * @return the resTypeID
	 */
	public BigInteger getResTypeID() {
		return resTypeID;
	}
	/**
	 * @return the instanceIDList
	 */
	public AsnInstanceIDList getInstanceIDList() {
		return instanceIDList;
	}
	/**
	 * @return the idType
	 */
	public BigInteger getIdType() {
		return idType;
	}
	/**
	 * @return the slViewInfo
	 */
	public AsnSViewStruct getSlViewInfo() {
		return slViewInfo;
	}

	/**
	 * @param resTypeID the resTypeID to set
	 */
	public void setResTypeID(BigInteger resTypeID) {
		this.resTypeID = resTypeID;
	}

	/**
	 * @param instanceIDList the instanceIDList to set
	 */
	public void setInstanceIDList(AsnInstanceIDList instanceIDList) {
		this.instanceIDList = instanceIDList;
	}

	/**
	 * @param idType the idType to set
	 */
	public void setIdType(BigInteger idType) {
		this.idType = idType;
	}

	/**
	 * @param slViewInfo the slViewInfo to set
	 */
	public void setSlViewInfo(AsnSViewStruct slViewInfo) {
		this.slViewInfo = slViewInfo;
	}
	
	

}
