/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// logical operator that joins indicator conditions
@NiClass
public class AsnEnumLogicType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; setValue and the int constructor accept any int
	 * unchecked.
	 */
	private int value;

	public AsnEnumLogicType() {
		super();
	}

	public AsnEnumLogicType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnEnumLogicType(AsnEnumLogicType arg) {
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
