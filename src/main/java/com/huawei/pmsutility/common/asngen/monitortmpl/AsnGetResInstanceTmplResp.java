/*
 * A response carrying a list of resource instance template infos alongside an error response.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResInstanceTmplResp extends BaseFStruct {

    private AsnResInstanceTmplInfoList templateList;// <SO
                                                    // AsnResInstanceTmplInfoList
                                                    // >

    private AsnErrorResponse errorResponse; // < SO
                                            // com.huawei.pmsutility.common.asngen.common.AsnErrorResponse
                                            // >

    {
        // Both members are built here so a fresh response reports an empty template list and a
        // blank error response instead of nulls; the copy constructor also has these defaults
        // before copy(fSrc) runs.
        this.templateList = new AsnResInstanceTmplInfoList();

        this.errorResponse = new AsnErrorResponse();

    }

    public AsnGetResInstanceTmplResp() {
    }

    public AsnGetResInstanceTmplResp(final AsnGetResInstanceTmplResp fSrc) {
        copy(fSrc);
    }

    public AsnResInstanceTmplInfoList getTemplateList() {
        return this.templateList;
    }

    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    /**
     * Replaces the list instance outright, dropping the default one.
     */
    public void setTemplateList(final AsnResInstanceTmplInfoList templateList) {
        this.templateList = templateList;
    }

    /**
     * Same for the error response; null is stored as given.
     */
    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}// end
