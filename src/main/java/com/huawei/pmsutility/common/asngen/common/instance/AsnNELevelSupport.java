/*
 * Wraps an int code saying which levels are supported: resource only, both resource and NE, or NE
 * only, numbered 0 to 2.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNELevelSupport extends BaseFStructEnum {
    public static final int ONLYRESLEVELSUPPORTED = 0;
    public static final int RESLEVELANDNELEVELSUPPORTED = 1;
    public static final int ONLYNELEVELSUPPORTED = 2;

    public AsnNELevelSupport() {
    }

    public AsnNELevelSupport(int arg) {
        this.value = arg;
    }

    public AsnNELevelSupport(AsnNELevelSupport arg) {
        copy(arg);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
    /**
     * Defaults to 0, which is ONLYRESLEVELSUPPORTED. The setter and the int constructor accept any
     * int.
     */
    private  int value;
}
