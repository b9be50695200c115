/*
 * Wraps one integer template-kind code. DATA, TCA and ALL name the codes 0, 1 and 2.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTemplateType extends BaseFStructEnum {
	public static final int DATA = 0;
	public static final int TCA = 1;
	public static final int ALL = 2;

	/**
	 * Any int is accepted. A default-built instance holds 0, the same code as DATA.
	 */
	private int value;

	public AsnTemplateType() {

	}

	public AsnTemplateType(int arg) {
		this.value = arg;
	}

	public AsnTemplateType(AsnTemplateType arg) {
		copy(arg);
	}

	public int getValue() {
		return value;
	}

	public void setValue(final int value) {
		this.value = value;
	}

}
