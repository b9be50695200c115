/*
 * Typed list of AsnNPMSRespCount entries on BaseFStructList, holding the per-item-type counts
 * carried by AsnNPMSProgressNotification.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNPMSRespCountList extends BaseFStructList<AsnNPMSRespCount> {

    private static final long serialVersionUID = -4439945545894327908L;

    public AsnNPMSRespCountList() {
        super();
    }

    /**
     * Initializes the new list through the inherited copy(src).
     */
    public AsnNPMSRespCountList(final AsnNPMSRespCountList src) {
        copy(src);
    }
}
