/*
 * Typed list of AsnTemplateIDneID entries built on BaseFStructList, used as the pair list in both
 * the conflict-template request and its reply.
 */
package com.huawei.pmsutility.common.asngen.neglobalthreshold;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTemplateIDneIDList extends BaseFStructList<AsnTemplateIDneID> {

    private static final long serialVersionUID = -898959326384599107L;

    public AsnTemplateIDneIDList() {
        super();
    }

    /**
     * Initializes the new list through the inherited copy(src).
     */
    public AsnTemplateIDneIDList(final AsnTemplateIDneIDList src) {
        copy(src);
    }
}
