/*
 * Wraps one int result code: -1 for general failure, 0 for success, and 10000 to 10012 for
 * specific errors such as failed queries, decoding, database access, cancelled operations and data
 * not found.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSvErrorCode extends BaseFStructEnum {

    public static final int SVFAILURE = -1;

    public static final int SVSUCCESS = 0;

    /**
     * The specific errors start at 10000 and rise by one, so every value from 10000 to 10012 has a
     * name. A success check should compare with SVSUCCESS, because -1 is a failure too.
     */
    public static final int SVERRORRESOURCECHANGE = 10000;

    public static final int SVERRORNULLPOINTER = 10001;

    public static final int SVERRORQUERYFAILED = 10002;

    public static final int SVERRORDECODEFAILED = 10003;

    public static final int SVERRORGETDBCONNECTIONFAILED = 10004;

    public static final int SVERRORDBOPERATEFAILED = 10005;

    public static final int SVERRORBULKINSERTFAILED = 10006;

    public static final int SVERRORDBDIFFERERROR = 10007;

    public static final int SVERROROPERATECANCELED = 10008;

    public static final int SVERRORGETINSTANCEFAILED = 10009;

    public static final int SVERRORNOFINDDATA = 10010;

    public static final int SVERRORNOLOADCOMPLETE = 10011;

    public static final int SVERROREX1 = 10012;

    /**
     * Holds 0, SVSUCCESS, after the no-argument constructor, so a default error code reports
     * success.
     */
    private int value;

    public AsnSvErrorCode() {

    }

    public AsnSvErrorCode(int arg) {
        this.value = arg;
    }

    public AsnSvErrorCode(AsnSvErrorCode arg) {
        this.copy(arg);

    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
