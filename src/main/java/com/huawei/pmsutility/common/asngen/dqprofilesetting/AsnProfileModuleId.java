/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// module whose display profile is read or saved
@NiClass
public class AsnProfileModuleId extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; any int can be set, with no range check.
	 */
	private int value;

	public AsnProfileModuleId() {
		super();
	}

	public AsnProfileModuleId(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy after super().
	 */
	public AsnProfileModuleId(AsnProfileModuleId arg) {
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
