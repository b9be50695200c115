/*
 * Carries a default template ID together with an error record. The template ID is null until
 * setTemplId is called, while errorResponse starts as an empty AsnErrorResponse and so is non-null
 * by default.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnGetDefaultTemplateResp extends BaseFStruct {

    /**
     * 返回默认模板id
     */
    private BigInteger templId;
    
    /**
     * Replaced wholesale by setErrorResponse. getErrorResponse returns this same object, so it can
     * also be filled in place.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetDefaultTemplateResp() {
        super();
    }
    
    public AsnGetDefaultTemplateResp(AsnGetDefaultTemplateResp arg){
        super();
        copy(arg);
    }

    public BigInteger getTemplId() {
        return templId;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setTemplId(BigInteger templId) {
        this.templId = templId;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    
}
