/*
 * Answers a template deletion with a per-template result list and an error-response part for the
 * whole reply. Both are built empty when the reply is created and can be filled in place.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDeleteDQTemplateResponse extends BaseFStruct {

    /**
     * Each element is an AsnDQTemplateOperResp pairing a template identifier with its own error
     * part. Each template can therefore report its own outcome, separate from the reply-wide error
     * response.
     */
    private AsnDeleteDQTemplateResultList templateOperRespList = new AsnDeleteDQTemplateResultList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * default construct
     */
    public AsnDeleteDQTemplateResponse() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDeleteDQTemplateResponse(final AsnDeleteDQTemplateResponse src) {
        this.copy(src);
    }

    public AsnDeleteDQTemplateResultList getTemplateOperRespList() {
        return templateOperRespList;
    }

    public void setTemplateOperRespList(AsnDeleteDQTemplateResultList templateOperRespList) {
        this.templateOperRespList = templateOperRespList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
