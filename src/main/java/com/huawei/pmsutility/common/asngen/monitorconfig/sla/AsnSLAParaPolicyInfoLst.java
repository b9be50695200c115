/*
 * A list of AsnSLAParaPolicyInfo entries built on BaseFStructList, which AsnGetSLAparaPolicyResp
 * carries as its result list; the copy constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSLAParaPolicyInfoLst extends BaseFStructList<AsnSLAParaPolicyInfo> {

    private static final long serialVersionUID = 6972748863039720825L;

    public AsnSLAParaPolicyInfoLst() {
    }// end

    public AsnSLAParaPolicyInfoLst(final AsnSLAParaPolicyInfoLst fSrc) {
        copy(fSrc);
    }// end

}
