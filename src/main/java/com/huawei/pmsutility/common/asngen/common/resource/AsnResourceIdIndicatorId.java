/*
 * Pairs a resource id held as raw bytes with a big-integer indicator id;
 * AsnResourceIdIndicatorIdList gathers these pairs into a list.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResourceIdIndicatorId extends BaseFStruct {

	/**
	 * The id is kept as raw bytes with no character set applied here, and it is null until set.
	 */
	private byte[] strResId;

	private BigInteger indicatorId;

	/**
	 * 默认构造函数
	 */
	public AsnResourceIdIndicatorId() {
	}

	/**
	 * 利用一个AsnResourceIdIndicatorId实例构造一个AsnResourceIdIndicatorId实例
	 * 
	 * @param asnResourceIdIndicatorId
	 *            源AsnResourceIdIndicatorId实例
	 */
	public AsnResourceIdIndicatorId(
			AsnResourceIdIndicatorId asnResourceIdIndicatorId) {
		copy(asnResourceIdIndicatorId);
	}

	public byte[] getStrResId() {
		// Returns the stored array itself, so changes made through the result change this pair.
		return strResId;
	}

	public void setStrResId(byte[] strResId) {
		this.strResId = strResId;
	}

	public BigInteger getIndicatorId() {
		return indicatorId;
	}

	public void setIndicatorId(BigInteger indicatorId) {
		this.indicatorId = indicatorId;
	}

}
