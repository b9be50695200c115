/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// kind of NPMS synchronisation
@NiClass
public class AsnNPMSSynchType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; no range check is made.
	 */
	private int value;

	public AsnNPMSSynchType() {
		super();
	}

	public AsnNPMSSynchType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy after super().
	 */
	public AsnNPMSSynchType(AsnNPMSSynchType arg) {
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
