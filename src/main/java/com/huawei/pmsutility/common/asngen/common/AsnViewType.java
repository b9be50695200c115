/*
 * Wraps one int code for a view type, with constants for the physical topology, resource type and
 * group views.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnViewType extends BaseFStructEnum {
    public static final int PHYSICALTOPOVIEW = 0;
    public static final int RESOURCETYPEVIEW = 1;
    public static final int GROUPVIEW = 2;

    public AsnViewType() {
    }
    public AsnViewType(int arg) {
        this.value = arg;
    }
    public AsnViewType(AsnViewType arg) {
        copy(arg);
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
    
    /**
     * Defaults to 0, which matches PHYSICALTOPOVIEW. setValue and the int constructor take any int
     * without checking it against the constants.
     */
    private  int value;
}
