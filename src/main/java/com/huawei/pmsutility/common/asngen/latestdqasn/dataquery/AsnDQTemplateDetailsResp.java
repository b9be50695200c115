/*
 * Bundles a list of template name-and-identifier entries with an error-response part in one reply
 * struct. Both parts are built empty when the object is created, so a new reply can be filled in
 * place or have either part replaced through its setter.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDQTemplateDetailsResp extends BaseFStruct {

    /**
     * Each element is an AsnDQTemplateNameID, holding an optional numeric identifier and a
     * byte-array name.
     */
    private AsnDQTemplateNameIDList dqTemplateList = new AsnDQTemplateNameIDList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * default construct
     */
    public AsnDQTemplateDetailsResp() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateDetailsResp(final AsnDQTemplateDetailsResp src) {
        this.copy(src);
    }

    public AsnDQTemplateNameIDList getDqTemplateList() {
        return dqTemplateList;
    }

    public void setDqTemplateList(AsnDQTemplateNameIDList dqTemplateList) {
        this.dqTemplateList = dqTemplateList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
