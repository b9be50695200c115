/*
 * Enumerated value that wraps a single int, with named constants 0 to 3 for NONE, DCA, TCA and
 * BOTH.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInstanceType extends BaseFStructEnum {

	public static final int NONE = 0;

	public static final int DCA = 1;

	public static final int TCA = 2;

	public static final int BOTH = 3;
	
	/**
	 * The no-arg constructor leaves this at 0, which equals NONE; the int constructor stores any
	 * value as given, with no range check.
	 */
	private int value;
	
	public AsnInstanceType() {
	}
	
	public AsnInstanceType(int arg) {
		value = arg;
	}

	public AsnInstanceType(AsnInstanceType arg) {
		this.copy(arg);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

}
