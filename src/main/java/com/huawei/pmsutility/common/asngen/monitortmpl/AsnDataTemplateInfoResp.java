/*
 * A response carrying one monitor template info and an error response, each created empty up
 * front.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDataTemplateInfoResp extends BaseFStruct {

    private AsnMonitorTemplateInfo monitorTmplInfo; // < SO >

    private AsnErrorResponse errorResponse; // < SO
                                            // com.huawei.pmsutility.common.asngen.common.AsnErrorResponse
                                            // >

    {
        // Setting both here rather than in a constructor means they are also in place in the copy
        // constructor before copy(fSrc) is called.
        monitorTmplInfo = new AsnMonitorTemplateInfo();

        errorResponse = new AsnErrorResponse();

    }

    public AsnDataTemplateInfoResp() {
    }

    public AsnDataTemplateInfoResp(final AsnDataTemplateInfoResp fSrc) {
        copy(fSrc);
    }

    public AsnMonitorTemplateInfo getMonitorTmplInfo() {
        return this.monitorTmplInfo;
    }

    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    /**
     * Replaces the default object; later reads return exactly the instance passed in, null
     * included.
     */
    public void setMonitorTmplInfo(final AsnMonitorTemplateInfo monitorTmplInfo) {
        this.monitorTmplInfo = monitorTmplInfo;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}// end
