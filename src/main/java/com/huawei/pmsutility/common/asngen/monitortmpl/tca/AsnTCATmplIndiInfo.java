/*
 * Groups the data of one template entry: a group ID and name, an AsnIndiInfo, a list of
 * AsnThresholdInfo entries and a threshold type, plus two @Optional fields. indiInfo and
 * thresholdInfoList start as empty objects, and every other field starts null until set. Getters
 * return stored objects directly, so edits to the returned list show up in this instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTCATmplIndiInfo extends BaseFStruct {

	private BigInteger indiGroupID;
	private byte[] indiGroupName;
	
	/**
	 * The optional tags here are 4 and then 2, in tagClass 0, which differs from the tagClass 2
	 * used in AsnTCATemplateInfo.
	 */
	@Optional(value=4 , tagClass=0)
	private byte[] groupDescription;
	@Optional(value=2, tagClass=0)
	private BigInteger periodSupportStatus;
	
	private AsnIndiInfo indiInfo = new AsnIndiInfo();
	/**
	 * Starts empty, so threshold entries can be appended through getThresholdInfoList without
	 * calling the setter.
	 */
	private AsnThresholdInfoList thresholdInfoList = new AsnThresholdInfoList();
	private BigInteger thresholdType;

	public AsnTCATmplIndiInfo(){
		 
	}
	
	/**
	 * Delegates to the inherited copy method.
	 */
	public AsnTCATmplIndiInfo(AsnTCATmplIndiInfo arg){
		this.copy(arg);
	}

	public BigInteger getIndiGroupID() {
		return indiGroupID;
	}

	public byte[] getIndiGroupName() {
		return indiGroupName;
	}

	public byte[] getGroupDescription() {
		return groupDescription;
	}

	public BigInteger getPeriodSupportStatus() {
		return periodSupportStatus;
	}

	public AsnIndiInfo getIndiInfo() {
		return indiInfo;
	}

	public AsnThresholdInfoList getThresholdInfoList() {
		return thresholdInfoList;
	}

	public BigInteger getThresholdType() {
		return thresholdType;
	}

	public void setIndiGroupID(BigInteger indiGroupID) {
		this.indiGroupID = indiGroupID;
	}

	public void setIndiGroupName(byte[] indiGroupName) {
		this.indiGroupName = indiGroupName;
	}

	public void setGroupDescription(byte[] groupDescription) {
		this.groupDescription = groupDescription;
	}

	public void setPeriodSupportStatus(BigInteger periodSupportStatus) {
		this.periodSupportStatus = periodSupportStatus;
	}

	public void setIndiInfo(AsnIndiInfo indiInfo) {
		this.indiInfo = indiInfo;
	}

	public void setThresholdInfoList(AsnThresholdInfoList thresholdInfoList) {
		this.thresholdInfoList = thresholdInfoList;
	}

	public void setThresholdType(BigInteger thresholdType) {
		this.thresholdType = thresholdType;
	}

	
	
	
}
