/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// comparison operator of an indicator condition
@NiClass
public class AsnEnumOperatorType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; setValue and the int constructor accept any int
	 * unchecked.
	 */
	private int value;

	public AsnEnumOperatorType() {
		super();
	}

	public AsnEnumOperatorType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnEnumOperatorType(AsnEnumOperatorType arg) {
		super();
		copy(arg);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
