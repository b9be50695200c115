/*
 * Wraps one int code for a field's value kind: boolean, integer, real or string, numbered 0 to 3.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFieldType extends BaseFStructEnum {
    public static final int BOOLTYPE = 0;

    public static final int INTTYPE = 1;

    public static final int REALTYPE = 2;

    public static final int STRINGTYPE = 3;

    /**
     * Defaults to 0, BOOLTYPE, after the no-argument constructor; nothing rejects values outside 0
     * to 3.
     */
    private int value;

    public AsnFieldType() {

    }

    public AsnFieldType(int arg) {
        this.value = arg;
    }

    public AsnFieldType(AsnFieldType arg) {
        this.copy(arg);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
