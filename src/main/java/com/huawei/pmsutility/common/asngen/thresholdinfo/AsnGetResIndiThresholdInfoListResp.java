/*
 * Holds the result of a threshold lookup: one error record and a list of per-resource entries of
 * type AsnIndiResThresholdInfo. Both fields start as empty objects, so both getters return
 * non-null values unless a setter was given null.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResIndiThresholdInfoListResp extends BaseFStruct {
    /**
     * 错误码
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * 指标信息列表
     */
    private AsnIndiResThresholdInfoList indiResThresholdInfoList = new AsnIndiResThresholdInfoList();

    public AsnGetResIndiThresholdInfoListResp() {
        super();
    }

    /**
     * Field initializers run after super() returns and before copy(arg), so the copy starts from
     * fresh empty nested objects.
     */
    public AsnGetResIndiThresholdInfoListResp(AsnGetResIndiThresholdInfoListResp arg) {
        super();
        copy(arg);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public AsnIndiResThresholdInfoList getIndiResThresholdInfoList() {
        return indiResThresholdInfoList;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setIndiResThresholdInfoList(AsnIndiResThresholdInfoList indiResThresholdInfoList) {
        this.indiResThresholdInfoList = indiResThresholdInfoList;
    }

}
