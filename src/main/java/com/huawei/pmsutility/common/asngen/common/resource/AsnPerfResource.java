/*
 * Holds one performance resource as a record of fourteen fields: a network element id plus
 * thirteen members marked optional. Each member is a byte array, a big integer, or another
 * generated list or struct. The class annotation selects explicit tagging, and each optional field
 * carries its own tag number from 0 to 12 with one shared tag class, so no two optional members
 * share a tag. No field is initialised, so every member starts as null. Nothing is validated or
 * derived; each accessor reads or writes its field directly.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnInstanceType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnPerfResource extends BaseFStruct {

	private BigInteger neID;

	@Optional(value = 0, tagClass = 2)
	private byte[] resID;

	@Optional(value = 1, tagClass = 2)
	private byte[] resName;

	@Optional(value = 2, tagClass = 2)
	private BigInteger mainTypeID;

	@Optional(value = 3, tagClass = 2)
	private BigInteger subTypeID;

	/**
	 * The element type of AsnResMemberList is AsnPerfResource, so a resource can hold member
	 * resources of its own type, nested as deep as the data goes.
	 */
	@Optional(value = 4, tagClass = 2)
	private AsnResMemberList resMemList;

	@Optional(value = 5, tagClass = 2)
	private AsnPMSNameAndValueStringList resExtAttrList;

	@Optional(value = 6, tagClass = 2)
	private AsnTestPathTypeSLAParamLst slaParaLst;

	@Optional(value = 7, tagClass = 2)
	private byte[] tdtName;

	@Optional(value = 8, tagClass = 2)
	private byte[] jumpToTDT;

	@Optional(value = 9, tagClass = 2)
	private BigInteger isAuto;

	@Optional(value = 10, tagClass = 2)
	private AsnInstanceType isMonitored;

	@Optional(value = 11, tagClass = 2)
	private BigInteger isAggResource;

	/**
	 * This field uses tag number 12, so tags 0 through 12 are all taken; any further optional
	 * member needs a tag number outside that range to stay distinct.
	 */
	@Optional(value = 12, tagClass = 2)
	private BigInteger resTypeId;

	/**
	 * 默认构造函数
	 */
	public AsnPerfResource() {
	}

	/**
	 * 利用一个AsnPerfResource实例构造一个AsnPerfResource实例
	 * 
	 * @param asnPerfResource
	 *            源AsnPerfResource实例
	 */
	public AsnPerfResource(AsnPerfResource asnPerfResource) {
		// Fills this instance from the source through the inherited copy method; whether nested
		// lists and byte arrays end up shared or duplicated is decided by that method.
		copy(asnPerfResource);
	}

	public BigInteger getNeID() {
		return neID;
	}

	public void setNeID(BigInteger neID) {
		this.neID = neID;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into the result changes this
	 * resource.
	 */
	public byte[] getResID() {
		return resID;
	}

	public void setResID(byte[] resID) {
		// Keeps the caller's array reference, so later changes the caller makes to that array show
		// up here too.
		this.resID = resID;
	}

	public byte[] getResName() {
		return resName;
	}

	public void setResName(byte[] resName) {
		this.resName = resName;
	}

	public BigInteger getMainTypeID() {
		return mainTypeID;
	}

	public void setMainTypeID(BigInteger mainTypeID) {
		this.mainTypeID = mainTypeID;
	}

	public BigInteger getSubTypeID() {
		return subTypeID;
	}

	public void setSubTypeID(BigInteger subTypeID) {
		this.subTypeID = subTypeID;
	}

	public AsnResMemberList getResMemList() {
		return resMemList;
	}

	public void setResMemList(AsnResMemberList resMemList) {
		this.resMemList = resMemList;
	}

	public AsnPMSNameAndValueStringList getResExtAttrList() {
		return resExtAttrList;
	}

	public void setResExtAttrList(AsnPMSNameAndValueStringList resExtAttrList) {
		this.resExtAttrList = resExtAttrList;
	}

	public AsnTestPathTypeSLAParamLst getSlaParaLst() {
		return slaParaLst;
	}

	public void setSlaParaLst(AsnTestPathTypeSLAParamLst slaParaLst) {
		this.slaParaLst = slaParaLst;
	}

	public byte[] getTdtName() {
		return tdtName;
	}

	public void setTdtName(byte[] tdtName) {
		this.tdtName = tdtName;
	}

	public byte[] getJumpToTDT() {
		return jumpToTDT;
	}

	public void setJumpToTDT(byte[] jumpToTDT) {
		this.jumpToTDT = jumpToTDT;
	}

	/**
	 * This flag-like value is a big integer, not a boolean, so any number set is stored as given.
	 */
	public BigInteger getIsAuto() {
		return isAuto;
	}

	public void setIsAuto(BigInteger isAuto) {
		this.isAuto = isAuto;
	}

	public AsnInstanceType getIsMonitored() {
		return isMonitored;
	}

	public void setIsMonitored(AsnInstanceType isMonitored) {
		this.isMonitored = isMonitored;
	}

	public BigInteger getIsAggResource() {
		// Like isAuto, this is a big integer that is kept as set, with no range check.
		return isAggResource;
	}

	public void setIsAggResource(BigInteger isAggResource) {
		this.isAggResource = isAggResource;
	}

	public BigInteger getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(BigInteger resTypeId) {
		this.resTypeId = resTypeId;
	}

}
