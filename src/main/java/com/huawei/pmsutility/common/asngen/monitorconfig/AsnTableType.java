/*
 * Holds one integer table-kind code for ASN structures. The four public constants name the codes 0
 * to 3.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTableType extends BaseFStructEnum {
	public static final int MONITORINSTTABLE = 0;
	public static final int NONMONITORINSTTABLE = 1;
	public static final int CREATEINSTTABLE = 2;
	public static final int MODIFYINSTTABLE = 3;

	/**
	 * The value is not checked against the constants. The no-argument constructor leaves it at 0,
	 * which reads as MONITORINSTTABLE.
	 */
	private int value;
	public AsnTableType() {
		
	}
	public AsnTableType(int arg) {
		this.value = arg;
	}
	public AsnTableType(AsnTableType arg) {
		copy(arg);
	}
	public int getValue() {
		return value;
	}
	public void setValue(final int value) {
		this.value = value;
	}
	
}
