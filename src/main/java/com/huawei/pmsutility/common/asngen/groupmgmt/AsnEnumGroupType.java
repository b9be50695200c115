/*
 * Wraps one int as a BaseFStructEnum marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

// 组类型
@NiClass
public class AsnEnumGroupType extends BaseFStructEnum {
	/**
	 * 0 after the no-argument constructor; setValue accepts any int.
	 */
	private int value;

	public AsnEnumGroupType() {
		super();
	}

	public AsnEnumGroupType(int arg) {
		super();
		this.value = arg;
	}

	/**
	 * Takes its state from arg through copy.
	 */
	public AsnEnumGroupType(AsnEnumGroupType arg) {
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
