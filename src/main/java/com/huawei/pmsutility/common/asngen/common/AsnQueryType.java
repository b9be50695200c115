/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// 查询类型
@NiClass
public class AsnQueryType extends BaseFStructEnum {
	/**
	 * Defaults to 0 with the no-argument constructor; any int is accepted.
	 */
	private int value;

	public AsnQueryType() {
		super();
	}

	public AsnQueryType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnQueryType(AsnQueryType arg) {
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
