/*
 * A delete response pairing a list of per-template operation results with an error response.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNDeleteTemplateResponse extends BaseFStruct {

    private ASNDeleteTemplateOperationRespList templateOperRespList;// <SEQ_OF>

    private AsnErrorResponse errorResponse;// <SEQ >

    {
        this.templateOperRespList = new ASNDeleteTemplateOperationRespList();
        this.errorResponse = new AsnErrorResponse();
    }

    public ASNDeleteTemplateResponse() {
    }

    /**
     * The inherited copy runs after those defaults are in place and fills this instance from fSrc.
     */
    public ASNDeleteTemplateResponse(final ASNDeleteTemplateResponse fSrc) {
        copy(fSrc);
    }

    public ASNDeleteTemplateOperationRespList getTemplateOperRespList() {
        return this.templateOperRespList;
    }

    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public void setTemplateOperRespList(
            final ASNDeleteTemplateOperationRespList templateOperRespList) {
        this.templateOperRespList = templateOperRespList;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}// end
