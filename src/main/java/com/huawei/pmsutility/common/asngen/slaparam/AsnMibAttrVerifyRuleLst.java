/*
 * Typed list of AsnMibAttrVerifyRule entries, used as the rule list of AsnMibParamDetail; copying
 * delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMibAttrVerifyRuleLst extends BaseFStructList<AsnMibAttrVerifyRule> {
    private static final long serialVersionUID = -3382840706605578509L;

    public AsnMibAttrVerifyRuleLst() {
    }

    public AsnMibAttrVerifyRuleLst(AsnMibAttrVerifyRuleLst pAsn) {
        this.copy(pAsn);
    }
}
