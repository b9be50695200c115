/*
 * Typed list of AsnMibTestPath entries, the per test path layer held by AsnMibParamDetail; copying
 * delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMibTestPathLst extends BaseFStructList<AsnMibTestPath> {

    private static final long serialVersionUID = -1083645594470019451L;

    public AsnMibTestPathLst() {
    }

    public AsnMibTestPathLst(AsnMibTestPathLst pAsn) {
        this.copy(pAsn);
    }
}
