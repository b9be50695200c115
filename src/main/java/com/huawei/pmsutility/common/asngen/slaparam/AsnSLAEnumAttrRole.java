/*
 * Wraps an int role code for an SLA attribute, with named constants 1 to 6 for the known roles.
 * The value defaults to 0, and neither the int constructor nor setValue checks it against the
 * constants, so any int can be stored.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Mibtype    enum
 *
 * */
@NiClass
public class AsnSLAEnumAttrRole extends BaseFStructEnum {
    public static final int NORMAL       = 1;
    public static final int TARGET       = 2;
    public static final int ROWSTATE     = 3;
    public static final int INDEX        = 4;
    public static final int SRCVRFNAME   = 5;
    public static final int DESTVRFNAME  = 6;

    private int value;

    public AsnSLAEnumAttrRole() {
    }

    /**
     * Example: new AsnSLAEnumAttrRole(AsnSLAEnumAttrRole.TARGET) gives getValue() == 2.
     */
    public AsnSLAEnumAttrRole(int pTest) {
        value = pTest;
    }

    public AsnSLAEnumAttrRole(AsnSLAEnumAttrRole pAsn) {
        this.copy(pAsn);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
