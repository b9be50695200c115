/*
 * Typed list of AsnMibLeafEnum entries, the value enumeration held by each AsnSLAAttrPara; copying
 * delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMibLeafEnumLst extends BaseFStructList<AsnMibLeafEnum> {
    private static final long serialVersionUID = -5122761953671755014L;

    public AsnMibLeafEnumLst() {
    }

    public AsnMibLeafEnumLst(AsnMibLeafEnumLst pAsn) {
        this.copy(pAsn);
    }
}
