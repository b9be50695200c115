/*
 * A response pairing an AsnErrorResponse with an optional AsnFilterLst. Under explicit tagging,
 * the filter list carries tag 0 in class 2, while the error response has no tag annotation.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetFilterForNeTmplByResTypeIdResp extends BaseFStruct {

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * Unlike errorResponse, this field has no initializer, so a new or unfilled response returns
     * null from getFilterList.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnFilterLst filterList;

    public AsnGetFilterForNeTmplByResTypeIdResp() {
    }

    /**
     * The field defaults run first, so errorResponse is non-null and filterList is null when
     * copy(arg) begins.
     */
    public AsnGetFilterForNeTmplByResTypeIdResp(AsnGetFilterForNeTmplByResTypeIdResp arg) {
        copy(arg);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public AsnFilterLst getFilterList() {
        return filterList;
    }

    public void setFilterList(AsnFilterLst filterList) {
        this.filterList = filterList;
    }
}
