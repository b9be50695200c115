/*
 * Typed framework list of AsnValue operands for one filter condition. It has the same element type
 * as AsnRowData but is a separate class, and only constructors are added.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTableCommonFilterConditionSeqOf extends BaseFStructList<AsnValue> {
    private static final long serialVersionUID = -6419442650720530593L;

    public AsnTableCommonFilterConditionSeqOf() {

    }

    public AsnTableCommonFilterConditionSeqOf(AsnTableCommonFilterConditionSeqOf arg) {
        this.copy(arg);
    }

}
