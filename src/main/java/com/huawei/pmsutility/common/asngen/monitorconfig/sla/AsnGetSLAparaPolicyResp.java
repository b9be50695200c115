/*
 * A response structure pairing a list of policy info entries with an error response.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSLAparaPolicyResp extends BaseFStruct {

    private AsnSLAParaPolicyInfoLst slaParaPolicyInfoLst;// <SEQ_OF>

    private AsnErrorResponse operResult;// <SEQ >

    {
        slaParaPolicyInfoLst = new AsnSLAParaPolicyInfoLst();
        operResult = new AsnErrorResponse();
    }

    public AsnGetSLAparaPolicyResp() {
    }// end

    /**
     * copy(fSrc) runs after the initializer, so the empty defaults already exist when the
     * inherited copy fills this instance from fSrc.
     */
    public AsnGetSLAparaPolicyResp(final AsnGetSLAparaPolicyResp fSrc) {
        copy(fSrc);
    }// end

    public AsnSLAParaPolicyInfoLst getSlaParaPolicyInfoLst() {
        return slaParaPolicyInfoLst;
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public void setSlaParaPolicyInfoLst(final AsnSLAParaPolicyInfoLst slaParaPolicyInfoLst) {
        this.slaParaPolicyInfoLst = slaParaPolicyInfoLst;
    }

    public void setOperResult(final AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

}
