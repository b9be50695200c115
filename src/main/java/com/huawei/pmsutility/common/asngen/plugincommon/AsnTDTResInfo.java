/*
 * Structure describing one resource entry. It holds a BigInteger neID; resourceName, resourceID
 * and strTDTName as byte arrays; main and sub type IDs; isMonitored; an extra attribute name/value
 * list; and instanceType. Only lstExtAttrPara is created when the object is built. Every other
 * field, including the two marked Optional, stays null until its setter runs.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTDTResInfo extends BaseFStruct {

	private BigInteger neID;

	private byte[] resourceName;

	private byte[] resourceID;

	private byte[] strTDTName;

	private BigInteger mainTypeID;

	private BigInteger subTypeID;

	/**
	 * Despite its name, isMonitored holds an AsnInstanceType, such as NONE or BOTH, not a boolean.
	 */
	@Optional(value = 10, tagClass = 0)
	private AsnInstanceType isMonitored;

	private AsnPMSNameAndValueStringList lstExtAttrPara = new AsnPMSNameAndValueStringList();
	
	/**
	 * A plain BigInteger, kept apart from the AsnInstanceType held in isMonitored.
	 */
	@Optional(value = 2, tagClass = 0)
	private BigInteger instanceType;
	
	public AsnTDTResInfo(){
		
	}

	public AsnTDTResInfo(AsnTDTResInfo arg){
		this.copy(arg);
	}
	
	
	public BigInteger getNeID() {
		return neID;
	}

	/**
	 * Array getters and setters pass references straight through, so a change to a returned array
	 * also shows up in this entry.
	 */
	public byte[] getResourceName() {
		return resourceName;
	}

	public byte[] getResourceID() {
		return resourceID;
	}

	public byte[] getStrTDTName() {
		return strTDTName;
	}

	public BigInteger getMainTypeID() {
		return mainTypeID;
	}

	public BigInteger getSubTypeID() {
		return subTypeID;
	}

	public AsnInstanceType getIsMonitored() {
		return isMonitored;
	}

	public AsnPMSNameAndValueStringList getLstExtAttrPara() {
		return lstExtAttrPara;
	}

	public BigInteger getInstanceType() {
		return instanceType;
	}

	public void setNeID(BigInteger neID) {
		this.neID = neID;
	}

	public void setResourceName(byte[] resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourceID(byte[] resourceID) {
		this.resourceID = resourceID;
	}

	public void setStrTDTName(byte[] strTDTName) {
		this.strTDTName = strTDTName;
	}

	public void setMainTypeID(BigInteger mainTypeID) {
		this.mainTypeID = mainTypeID;
	}

	public void setSubTypeID(BigInteger subTypeID) {
		this.subTypeID = subTypeID;
	}

	public void setIsMonitored(AsnInstanceType isMonitored) {
		this.isMonitored = isMonitored;
	}

	public void setLstExtAttrPara(AsnPMSNameAndValueStringList lstExtAttrPara) {
		this.lstExtAttrPara = lstExtAttrPara;
	}

	public void setInstanceType(BigInteger instanceType) {
		this.instanceType = instanceType;
	}
	
	
}
