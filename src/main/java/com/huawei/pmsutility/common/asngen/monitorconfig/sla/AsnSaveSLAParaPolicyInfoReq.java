/*
 * A save request bundling a resource type identifier, a template name as bytes, and a list of
 * test-path-type parameters.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSaveSLAParaPolicyInfoReq extends BaseFStruct {

    public AsnSaveSLAParaPolicyInfoReq() {
    }// end

    public AsnSaveSLAParaPolicyInfoReq(final AsnSaveSLAParaPolicyInfoReq fSrc) {
        copy(fSrc);
    }// end

    private BigInteger resTypeID;// <BIG_INT >

    private byte[] slaTemplateName;// <OCT_STR >

    private AsnTestPathTypeSLAParamLst slaParaLst;// <SEQ_OF>

    {
        slaParaLst = new AsnTestPathTypeSLAParamLst();
    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public void setResTypeID(final BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public byte[] getSlaTemplateName() {
        return slaTemplateName;
    }

    /**
     * Stores the given array as is, without copying it.
     */
    public void setSlaTemplateName(final byte[] slaTemplateName) {
        this.slaTemplateName = slaTemplateName;
    }

    public AsnTestPathTypeSLAParamLst getSlaParaLst() {
        return slaParaLst;
    }

    /**
     * Replaces the default list outright; passing null makes getSlaParaLst return null.
     */
    public void setSlaParaLst(final AsnTestPathTypeSLAParamLst slaParaLst) {
        this.slaParaLst = slaParaLst;
    }

}
