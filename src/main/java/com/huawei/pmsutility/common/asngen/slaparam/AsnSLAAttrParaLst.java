/*
 * Typed list of AsnSLAAttrPara entries, holding the attributes of one MIB table in AsnSLAMibPara;
 * copying delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSLAAttrParaLst extends BaseFStructList<AsnSLAAttrPara> {
    private static final long serialVersionUID = -2641000192535830756L;

    public AsnSLAAttrParaLst() {
    }

    public AsnSLAAttrParaLst(AsnSLAAttrParaLst pAsn) {
        this.copy(pAsn);
    }
}
