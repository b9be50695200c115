/*
 * Pairs a resource type id with a list of AsnResInfoForIndicator entries, each holding a logical
 * id and a name.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResInfoForIndiInfo extends BaseFStruct {

	/**
	 * Has no default, so it stays null until set, unlike lstResInfo.
	 */
	private BigInteger resTypeId;

	/**
	 * Starts as an empty list rather than null, so a new object returns a usable list; it becomes
	 * null only if setLstResInfo is passed null.
	 */
	private AsnResInfoForIndiList lstResInfo = new AsnResInfoForIndiList();

	/**
	 * 默认构造函数
	 */
	public AsnResInfoForIndiInfo() {
	}

	/**
	 * 利用一个AsnResInfoForIndiInfo实例构造一个AsnResInfoForIndiInfo实例
	 * 
	 * @param asnResInfoForIndiInfo
	 *            源AsnResInfoForIndiInfo实例
	 */
	public AsnResInfoForIndiInfo(AsnResInfoForIndiInfo asnResInfoForIndiInfo) {
		copy(asnResInfoForIndiInfo);
	}

	public BigInteger getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(BigInteger resTypeId) {
		this.resTypeId = resTypeId;
	}

	public AsnResInfoForIndiList getLstResInfo() {
		// Returns the held list itself, so adding entries to the result changes this object.
		return lstResInfo;
	}

	public void setLstResInfo(AsnResInfoForIndiList lstResInfo) {
		this.lstResInfo = lstResInfo;
	}

}
