/*
 * Wraps one int code for an instance kind, with constants NONE, DCA, TCA and BOTH numbered 0 to 3.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInstanceType extends BaseFStructEnum {
    public static final int NONE = 0;
    public static final int DCA = 1;
    public static final int TCA = 2;
    public static final int BOTH = 3;

    public AsnInstanceType() {
    }
    public AsnInstanceType(int arg) {
        this.value = arg;
    }
    public AsnInstanceType(AsnInstanceType arg) {
        copy(arg);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Starts at 0, which equals NONE. The setter and the int constructor take any int without
     * checking it.
     */
    private int value;
}
