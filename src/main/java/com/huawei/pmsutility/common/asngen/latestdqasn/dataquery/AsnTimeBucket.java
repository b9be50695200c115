/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// 时间范围: the time range of a data query
@NiClass
public class AsnTimeBucket extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; no range check is made on set.
	 */
	private int value;

	public AsnTimeBucket() {
		super();
	}

	public AsnTimeBucket(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy after super().
	 */
	public AsnTimeBucket(AsnTimeBucket arg) {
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
