/*
 * One configuration key-value pair, made of a key name wrapper and a value held as raw bytes.
 * Lists of these form the key-value list of the configuration read response.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnPmsConfigInfo。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnPmsConfigInfo extends BaseFStruct {
	/**
	 * 属性名称
	 */
	private AsnPmsConfigName keyName = new AsnPmsConfigName();
	/**
	 * 属性值
	 */
	private byte[] pmsConfigValue;

	public AsnPmsConfigInfo() {
	}

	public AsnPmsConfigInfo(AsnPmsConfigInfo arg) {
		copy(arg);
	}

	public AsnPmsConfigName getKeyName() {
		return keyName;
	}

	public void setKeyName(AsnPmsConfigName keyName) {
		this.keyName = keyName;
	}

	/**
	 * The value array is stored and returned by reference with no charset conversion, and it is
	 * null until set.
	 */
	public byte[] getPmsConfigValue() {
		return pmsConfigValue;
	}

	public void setPmsConfigValue(byte[] pmsConfigValue) {
		this.pmsConfigValue = pmsConfigValue;
	}

}
