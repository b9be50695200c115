/*
 * Reports an NPMS deployed-status query as an AsnErrorResponse operation result plus a numeric
 * deployed status, kept in a BaseFStruct marked @NiClass with plain getters and setters.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNPMSStatusResp extends BaseFStruct {
    public AsnNPMSStatusResp() {
        super();
    }

    public AsnNPMSStatusResp(final AsnNPMSStatusResp deepCopy) {
        copy(deepCopy);
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public BigInteger getNpmsDeployedStatus() {
        return npmsDeployedStatus;
    }

    public void setOperResult(final AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

    public void setNpmsDeployedStatus(final BigInteger npmsDeployedStatus) {
        this.npmsDeployedStatus = npmsDeployedStatus;
    }

    /**
     * operResult starts as an empty AsnErrorResponse and is non-null by default;
     * npmsDeployedStatus starts null until setNpmsDeployedStatus stores a value.
     */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    private BigInteger npmsDeployedStatus;
}
