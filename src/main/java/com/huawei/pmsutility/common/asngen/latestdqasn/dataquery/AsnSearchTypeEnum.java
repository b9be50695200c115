package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSearchTypeEnum extends BaseFStructEnum {

	/**
	 * value defaults to 0, which equals SIMPLE; setValue and the int constructor store any int
	 * without checking it against these codes.
	 */
	public static final int SIMPLE = 0;
	public static final int COMPOSITE = 1;
	public static final int BOTH = 2;
	private int value;

	public AsnSearchTypeEnum() {
	}

	/**
	 * AsnSearchTypeEnum 构造方法
	 * 
	 * @param arg
	 *            arg
	 **/
	public AsnSearchTypeEnum(final int arg) {
		value = arg;
	}

	/**
	 * AsnSearchTypeEnum 拷贝构造方法
	 * 
	 * @param arg
	 *            arg
	 **/
	public AsnSearchTypeEnum(final AsnSearchTypeEnum arg) {
		// 使用参数arg拷贝构造自身属性
		this.copy(arg);
	}

	/**
	 * 获取 value
	 * 
	 * @return 返回 value
	 **/
	public int getValue() {
		return value;
	}

	/**
	 * 设置 value
	 * 
	 * @param arg
	 *            arg
	 **/
	public void setValue(final int arg) {
		value = arg;
	}
}
