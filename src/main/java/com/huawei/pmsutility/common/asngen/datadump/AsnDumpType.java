/*
 * Integer-backed enumeration of dump modes; the three constants name the recognised codes and
 * value holds the chosen one.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnDumpType。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnDumpType extends BaseFStructEnum {

	/**
	 * A no-arg instance keeps value 0, which equals NODUMP, and neither the int constructor nor
	 * setValue checks that a code is one of these three.
	 */
	public static final int NODUMP = 0;
	public static final int DUMPTOFILE = 1;
	public static final int DELETE = 2;

	private int value;

	public AsnDumpType() {
	}

	public AsnDumpType(int arg) {
		value = arg;
	}

	public AsnDumpType(AsnDumpType arg) {
		copy(arg);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
