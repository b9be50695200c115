/*
 * Typed list of AsnMibAttrListener entries, held in the listener slot of AsnMibParamDetail; the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMibAttrListenerLst extends BaseFStructList<AsnMibAttrListener> {
    private static final long serialVersionUID = -7216848098561459236L;

    public AsnMibAttrListenerLst() {
    }

    public AsnMibAttrListenerLst(AsnMibAttrListenerLst pAsn) {
        this.copy(pAsn);
    }
}
