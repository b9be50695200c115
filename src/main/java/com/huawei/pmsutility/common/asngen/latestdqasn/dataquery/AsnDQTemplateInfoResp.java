/*
 * Replies with one full template description plus an error-response part. Both are created with
 * the object, so a new reply holds an empty template and an empty error part until they are filled
 * or replaced.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDQTemplateInfoResp extends BaseFStruct {

    /**
     * The getter returns this same template object, so filling its fields in place changes the
     * reply without a setter call.
     */
    private AsnDQTemplateInfo dqTemplateInfo = new AsnDQTemplateInfo();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * default construct
     */
    public AsnDQTemplateInfoResp() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateInfoResp(final AsnDQTemplateInfoResp src) {
        this.copy(src);
    }

    public AsnDQTemplateInfo getDqTemplateInfo() {
        return dqTemplateInfo;
    }

    public void setDqTemplateInfo(AsnDQTemplateInfo dqTemplateInfo) {
        this.dqTemplateInfo = dqTemplateInfo;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
