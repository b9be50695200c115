/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// alarm level of a threshold
@NiClass
public class AsnAlarmLevel extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; setValue accepts any int unchecked.
	 */
	private int value;

	public AsnAlarmLevel() {
		super();
	}

	public AsnAlarmLevel(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnAlarmLevel(AsnAlarmLevel arg) {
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
