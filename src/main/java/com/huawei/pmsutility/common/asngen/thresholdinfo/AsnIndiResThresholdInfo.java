/*
 * One resource's entry in a threshold result: the resource's logicID, its list of per-indicator
 * threshold entries, and its own error record. That error record is separate from the one at the
 * top of AsnGetResIndiThresholdInfoListResp.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiResThresholdInfo extends BaseFStruct {

    /**
     * Null until setLogicID is called, unlike the two nested fields, which start as empty objects.
     */
    private BigInteger logicID;
    private AsnIndiThresholdInfoList indiThresholdInfoList = new AsnIndiThresholdInfoList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnIndiResThresholdInfo() {
        super();
    }

    public AsnIndiResThresholdInfo(AsnIndiResThresholdInfo arg) {
        super();
        copy(arg);
    }

    public BigInteger getLogicID() {
        return logicID;
    }

    public AsnIndiThresholdInfoList getIndiThresholdInfoList() {
        return indiThresholdInfoList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setLogicID(BigInteger logicID) {
        this.logicID = logicID;
    }

    /**
     * Stores the given reference as is, so a caller that keeps it and later changes the list also
     * changes this entry.
     */
    public void setIndiThresholdInfoList(AsnIndiThresholdInfoList indiThresholdInfoList) {
        this.indiThresholdInfoList = indiThresholdInfoList;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }



}
