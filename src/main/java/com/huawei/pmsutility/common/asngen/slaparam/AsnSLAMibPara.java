/*
 * Carries one MIB table: its table ID and the list of AsnSLAAttrPara that describes the table's
 * attributes. The list starts empty and the ID starts null. The setters replace references without
 * copying, so a list passed in stays shared with the caller.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSLAMibPara extends BaseFStruct {

    /** 参数详细 */
    private AsnSLAAttrParaLst attrParamLst = new AsnSLAAttrParaLst();
    /** MIB表ID */
    private BigInteger mibTableID;

    public AsnSLAMibPara() {
    }

    public AsnSLAMibPara(AsnSLAMibPara pAsn) {
        this.copy(pAsn);
    }

    public AsnSLAAttrParaLst getAttrParamLst() {
        return attrParamLst;
    }

    public BigInteger getMibTableID() {
        return mibTableID;
    }

    public void setAttrParamLst(AsnSLAAttrParaLst attrParamLst) {
        this.attrParamLst = attrParamLst;
    }

    public void setMibTableID(BigInteger mibTableID) {
        this.mibTableID = mibTableID;
    }
}
