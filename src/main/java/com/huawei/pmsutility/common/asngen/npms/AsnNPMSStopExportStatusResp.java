/*
 * Reports the result of an NPMS stop-export status query as an AsnErrorResponse operation result
 * plus a numeric stop-export status, kept in a BaseFStruct marked @NiClass with plain getters and
 * setters.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNPMSStopExportStatusResp extends BaseFStruct {
    public AsnNPMSStopExportStatusResp() {
        super();
    }

    public AsnNPMSStopExportStatusResp(final AsnNPMSStopExportStatusResp deepCopy) {
        copy(deepCopy);
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public BigInteger getNpmsStopExportStatus() {
        return npmsStopExportStatus;
    }

    public void setOperResult(final AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

    public void setNpmsStopExportStatus(final BigInteger npmsStopExportStatus) {
        this.npmsStopExportStatus = npmsStopExportStatus;
    }

    /**
     * operResult starts as an empty AsnErrorResponse and is non-null by default;
     * npmsStopExportStatus starts null until setNpmsStopExportStatus stores a value.
     */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    private BigInteger npmsStopExportStatus;
}
