/*
 * A list type whose elements are BigInteger values, built on BaseFStructList; its copy constructor
 * fills the new list from fSrc through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSLAParaPolicyIdLst extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -1082704979964517025L;

    public AsnSLAParaPolicyIdLst() {
    }

    public AsnSLAParaPolicyIdLst(final AsnSLAParaPolicyIdLst fSrc) {
        copy(fSrc);
    }

}// end
