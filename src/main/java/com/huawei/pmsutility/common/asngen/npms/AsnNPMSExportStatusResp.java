/*
 * Reports an NPMS export status query as an AsnErrorResponse operation result plus a numeric
 * export status, both exposed through plain getters and setters on a BaseFStruct marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNPMSExportStatusResp extends BaseFStruct {
    public AsnNPMSExportStatusResp() {
        super();
    }

    public AsnNPMSExportStatusResp(final AsnNPMSExportStatusResp deepCopy) {
        copy(deepCopy);
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public BigInteger getNpmsExportStatus() {
        return npmsExportStatus;
    }

    public void setOperResult(final AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

    public void setNpmsExportStatus(final BigInteger npmsExportStatus) {
        this.npmsExportStatus = npmsExportStatus;
    }

    /**
     * operResult starts as an empty AsnErrorResponse, so it is non-null by default, while
     * npmsExportStatus stays null until setNpmsExportStatus is called.
     */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    private BigInteger npmsExportStatus;
}
