/*
 * Holds one int code in a framework enum struct. The constants name edit actions (0 to 5), session
 * actions (6, 7) and sort orders (8 to 10), all in one value space.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCommonType extends BaseFStructEnum {
    public static final int ADDTYPE = 0;

    public static final int DELETETYPE = 1;

    public static final int MODIFYTYPE = 2;

    public static final int QUERYTYPE = 3;

    public static final int REFRESHTYPE = 4;

    public static final int OTHERTYPE = 5;

    public static final int LOGIN = 6;

    public static final int LOGOUT = 7;
    
    public static final int NONESORT = 8;
    
    public static final int DISASCENDSORT = 9;
    
    public static final int ASCENDSORT = 10;
    
    /**
     * Starts at 0, which is ADDTYPE, after the no-argument constructor; setValue and the int
     * constructor store any int without checking it against the constants.
     */
    private int value;

    public AsnCommonType() {

    }

    public AsnCommonType(int arg) {
        this.value = arg;
    }

    public AsnCommonType(AsnCommonType arg) {
        this.copy(arg);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
