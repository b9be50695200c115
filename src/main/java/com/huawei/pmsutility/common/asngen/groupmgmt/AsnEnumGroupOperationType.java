/*
 * Integer-backed enumeration of the operation applied to a group: add, delete or rename.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

//组对象的操作类型
@NiClass
public class AsnEnumGroupOperationType extends BaseFStructEnum {
	public static final int ADD = 0; // 添加
	public static final int DELETE = 1;// 删除
	public static final int RENAME = 2;// 重命名
	
	/**
	 * An instance built with the no-argument constructor holds 0, which equals ADD; nothing checks
	 * stored values against the three constants.
	 */
	private int value;
	
	public AsnEnumGroupOperationType() {
		super();
	}

	public AsnEnumGroupOperationType(int arg) {
		super();
		this.value = arg;
	}

	public AsnEnumGroupOperationType(AsnEnumGroupOperationType arg) {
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
