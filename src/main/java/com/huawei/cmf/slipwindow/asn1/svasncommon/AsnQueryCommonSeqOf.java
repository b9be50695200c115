/*
 * Typed framework list whose elements are plain BigInteger values; AsnQueryCommon uses it for its
 * optional rowList. Only constructors are added here.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryCommonSeqOf extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -2229961033056605317L;

    public AsnQueryCommonSeqOf() {

    }

    public AsnQueryCommonSeqOf(AsnQueryCommonSeqOf arg) {
        this.copy(arg);
    }

}
