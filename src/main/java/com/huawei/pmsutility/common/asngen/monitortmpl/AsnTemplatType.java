/*
 * An integer-coded enumeration of template kinds, with named codes for data, TCA and common
 * templates. The chosen code is held in value.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTemplatType extends BaseFStructEnum {

    public static final int DATATEMPLATE    = 0;
    public static final int TCATEMPLATE     = 1;
	public static final int COMMONTEMPLATE  = 2;
	
	private int value;

    public AsnTemplatType(AsnTemplatType origin) {
        super();
        this.copy(origin);
    }

    /**
     * The value field stays at its Java default of 0, which matches DATATEMPLATE.
     */
    public AsnTemplatType() {
        super();
    }

    /**
     * Stores any int without checking it against the three codes; for example, new
     * AsnTemplatType(TCATEMPLATE).getValue() returns 1.
     */
    public AsnTemplatType(int value) {
        this.value = value;
    }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }

}
