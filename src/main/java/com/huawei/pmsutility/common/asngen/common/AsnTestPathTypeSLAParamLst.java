/*
 * Ordered list of AsnTestPathTypeSLAParam entries built on BaseFStructList. It adds only
 * constructors, and the second fills the new list through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public  class AsnTestPathTypeSLAParamLst extends BaseFStructList<AsnTestPathTypeSLAParam> {
    private static final long serialVersionUID =4711655792367085189L;

    public AsnTestPathTypeSLAParamLst() {
    }

    public AsnTestPathTypeSLAParamLst(AsnTestPathTypeSLAParamLst arg) {
        copy(arg);
    }
}
