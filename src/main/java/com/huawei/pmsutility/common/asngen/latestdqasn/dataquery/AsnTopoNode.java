package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTopoNode extends BaseFStruct {

	/**
	 * Both fields start null. strDeviceName is a raw byte array, stored and returned without
	 * copying, so callers share it.
	 */
	private BigInteger devTypeId;
	private byte[] strDeviceName;

	public AsnTopoNode() {

	}

	/**
	 * AsnTopoNode 拷贝构造方法
	 * 
	 * @param arg
	 *            arg
	 **/
	public AsnTopoNode(final AsnTopoNode arg) {
		// 使用参数arg拷贝构造自身属性
		this.copy(arg);
	}

	/**
	 * @return the devTypeId
	 */
	public BigInteger getDevTypeId() {
		return devTypeId;
	}

	/**
	 * @param devTypeId
	 *            the devTypeId to set
	 */
	public void setDevTypeId(BigInteger devTypeId) {
		this.devTypeId = devTypeId;
	}

	/**
	 * @return the strDeviceName
	 */
	public byte[] getStrDeviceName() {
		return strDeviceName;
	}

	/**
	 * @param strDeviceName
	 *            the strDeviceName to set
	 */
	public void setStrDeviceName(byte[] strDeviceName) {
		this.strDeviceName = strDeviceName;
	}

}
