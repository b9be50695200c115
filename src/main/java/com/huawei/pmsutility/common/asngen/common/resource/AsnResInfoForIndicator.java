/*
 * A single entry of AsnResInfoForIndiList: a big-integer logical id and a resource name held as
 * raw bytes, both null until set.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResInfoForIndicator extends BaseFStruct {

	private BigInteger logicId;

	/**
	 * The name is kept as bytes with no character set chosen here, so callers decide how text is
	 * encoded and decoded.
	 */
	private byte[] resourceName;

	/**
	 * 默认构造函数
	 */
	public AsnResInfoForIndicator() {
	}

	/**
	 * 利用一个AsnResInfoForIndicator实例构造一个AsnResInfoForIndicator实例
	 * 
	 * @param asnResInfoForIndicator
	 *            源AsnResInfoForIndicator实例
	 */
	public AsnResInfoForIndicator(AsnResInfoForIndicator asnResInfoForIndicator) {
		copy(asnResInfoForIndicator);
	}

	public BigInteger getLogicId() {
		return logicId;
	}

	public void setLogicId(BigInteger logicId) {
		this.logicId = logicId;
	}

	public byte[] getResourceName() {
		// Returns the stored array itself, so writes into it change this entry.
		return resourceName;
	}

	public void setResourceName(byte[] resourceName) {
		this.resourceName = resourceName;
	}

}
