/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// 操作类型
@NiClass
public class AsnOperationType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; any int can be set, with no check.
	 */
	private int value;

	public AsnOperationType() {
		super();
	}

	public AsnOperationType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnOperationType(AsnOperationType arg) {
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
