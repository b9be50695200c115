/*
 * Reports the outcome for one template: its identifier and an error-response part.
 * AsnDeleteDQTemplateResultList carries lists of these inside the delete response.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnDQTemplateOperResp extends BaseFStruct {

    /**
     * Starts null, because only the error part gets a default instance.
     */
    private BigInteger templateID;
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * default construct
     */
    public AsnDQTemplateOperResp() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateOperResp(final AsnDQTemplateOperResp src) {
        this.copy(src);
    }

    public BigInteger getTemplateID() {
        return templateID;
    }

    public void setTemplateID(BigInteger templateID) {
        this.templateID = templateID;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
