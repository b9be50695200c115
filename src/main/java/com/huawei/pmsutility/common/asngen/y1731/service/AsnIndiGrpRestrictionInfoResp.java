/*
 * Response struct that carries a maximum group-selection count, a list of per-resource-type
 * restriction entries, and an error response.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiGrpRestrictionInfoResp extends BaseFStruct
{

    /**
     * This stays null until it is set. Nothing in this class checks it against the size of the
     * restriction list or the pair lists.
     */
    private BigInteger indiGrpSelectMax;

    /**
     * The list and the error response both start non-null, so a responder can fill them in place.
     */
    private AsnIndiGrpRestrictionInfoLst indiGrpRestrictionInfoLst = new AsnIndiGrpRestrictionInfoLst();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnIndiGrpRestrictionInfoResp() {
    }

    public AsnIndiGrpRestrictionInfoResp(AsnIndiGrpRestrictionInfoResp arg) {
        copy(arg);
    }

    public BigInteger getIndiGrpSelectMax() {
        return indiGrpSelectMax;
    }

    public AsnIndiGrpRestrictionInfoLst getIndiGrpRestrictionInfoLst() {
        return indiGrpRestrictionInfoLst;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setIndiGrpSelectMax(BigInteger indiGrpSelectMax) {
        this.indiGrpSelectMax = indiGrpSelectMax;
    }

    public void setIndiGrpRestrictionInfoLst(AsnIndiGrpRestrictionInfoLst indiGrpRestrictionInfoLst) {
        this.indiGrpRestrictionInfoLst = indiGrpRestrictionInfoLst;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
