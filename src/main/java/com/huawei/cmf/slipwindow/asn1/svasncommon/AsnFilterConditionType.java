/*
 * Wraps one int code naming the comparison a filter uses: equality, ordering, LIKE, IN and null
 * tests, numbered 0 to 10. The strict and inclusive ordering tests come in pairs, 1 with 2 and 3
 * with 4.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFilterConditionType extends BaseFStructEnum {
    public static final int EQUALTYPE = 0;

    public static final int OVERTYPE = 1;

    public static final int OVERANDEQUALTYPE = 2;

    public static final int UNDERTYPE = 3;

    public static final int UNDERANDEQUALTYPE = 4;

    public static final int NOEQUALTYPE = 5;

    public static final int LIKETYPE = 6;

    public static final int INTYPE = 7;

    public static final int NOTLIKETYPE = 8;

    public static final int ISNULLTYPE = 9;

    public static final int ISNOTNULLTYPE = 10;

    /**
     * Holds 0, EQUALTYPE, until set. The int constructor and setValue store any int unchecked, so
     * a value such as 11 is kept as given.
     */
    private int value;

    public AsnFilterConditionType() {

    }

    public AsnFilterConditionType(int arg) {
        this.value = arg;
    }

    public AsnFilterConditionType(AsnFilterConditionType arg) {
        this.copy(arg);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
