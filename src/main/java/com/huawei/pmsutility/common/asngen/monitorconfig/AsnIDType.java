/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// kind of id that a request names (0 or 1 are used)
@NiClass
public class AsnIDType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; nothing here limits which values setValue accepts.
	 */
	private int value;

	public AsnIDType() {
		super();
	}

	public AsnIDType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnIDType(AsnIDType arg) {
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
