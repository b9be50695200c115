/*
 * A save response carrying the identifier of the saved policy together with an error response.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.sla;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSaveSLAParaPolicyInfoResp extends BaseFStruct {

    public AsnSaveSLAParaPolicyInfoResp() {
    }// end

    public AsnSaveSLAParaPolicyInfoResp(final AsnSaveSLAParaPolicyInfoResp fSrc) {
        copy(fSrc);
    }// end

    /**
     * No initializer sets this, so it reads null until setSlaParaPolicyID is called.
     */
    private BigInteger slaParaPolicyID;// <BIG_INT >

    private AsnErrorResponse operResult;// <SEQ >

    {
        operResult = new AsnErrorResponse();
    }

    public BigInteger getSlaParaPolicyID() {
        return slaParaPolicyID;
    }

    public void setSlaParaPolicyID(final BigInteger slaParaPolicyID) {
        this.slaParaPolicyID = slaParaPolicyID;
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public void setOperResult(final AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

}
