package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* Logical operator that joins a filter condition to the one before it: 1 and 2 are used
*/
@NiClass
public class AsnLogicType extends BaseFStructEnum {
    private int value;

    public AsnLogicType() {

    }

    public AsnLogicType(int arg) {
        this.value = arg;
    }

    public AsnLogicType(AsnLogicType arg) {
        this.copy(arg);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
