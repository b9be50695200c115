/*
 * Integer-backed enumeration of instance types, whose three constants name the recognised codes
 * and whose value holds the chosen one.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnInstType。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnInstType extends BaseFStructEnum {

	/**
	 * The no-arg constructor leaves value at 0, the same code as DATA, and the int constructor and
	 * setValue store any int unchecked.
	 */
	public static final int DATA = 0;
	public static final int TCA = 1;
	public static final int TREND = 2;

	private int value;

	public AsnInstType() {
	}

	public AsnInstType(int arg) {
		value = arg;
	}

	public AsnInstType(AsnInstType arg) {
		copy(arg);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
