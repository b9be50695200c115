/*
 * Integer-backed choice of time granularity, ranging from one week up to a year, plus a custom
 * option.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// 时间粒度
@NiClass
public class AsnGroupTimeBucket extends BaseFStructEnum {
	public static final int WEEK = 0;
	public static final int MONTH = 1;
	public static final int TWOMONTHS = 2;
	public static final int THREEMONTHS = 3;
	public static final int SIXMONTHS = 4;
	public static final int YEAR = 5;
	public static final int CUSTOM = 6;
	
	/**
	 * Holds 0, meaning WEEK, after the no-argument constructor; any int can be stored, with no
	 * check against the range 0 to 6.
	 */
	private int value;

	public AsnGroupTimeBucket() {
		super();
	}

	public AsnGroupTimeBucket(int arg) {
		super();
		this.value = arg;
	}

	public AsnGroupTimeBucket(AsnGroupTimeBucket arg) {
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
