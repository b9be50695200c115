/*
 * Typed list of AsnSLAMibPara entries, one per MIB table under an AsnMibTestPath; the copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnSLAMibPara list
 *
 * **/
@NiClass
public class AsnSLAMibParaLst extends BaseFStructList<AsnSLAMibPara> {

    private static final long serialVersionUID = -2023016213136176974L;

    public AsnSLAMibParaLst() {
    }

    public AsnSLAMibParaLst(AsnSLAMibParaLst pAsn) {
        this.copy(pAsn);
    }
}
