/*
 * Typed list of AsnUserConfigAttributeRule elements built on BaseFStructList, with an empty
 * constructor and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserConfigAttributeRuleLst extends BaseFStructList<AsnUserConfigAttributeRule> {
    private static final long serialVersionUID = -4753369880569126067L;

    public AsnUserConfigAttributeRuleLst() {
    }

    public AsnUserConfigAttributeRuleLst(final AsnUserConfigAttributeRuleLst arg) {
        // Builds the new list by passing the source to the inherited copy method.
        this.copy(arg);
    }
}
