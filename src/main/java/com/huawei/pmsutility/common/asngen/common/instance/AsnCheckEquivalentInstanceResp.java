/*
 * Response that carries only an AsnErrorResponse, so the outcome of the check is read from that
 * object alone.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckEquivalentInstanceResp extends BaseFStruct {

    public AsnCheckEquivalentInstanceResp() {
    }

    public AsnCheckEquivalentInstanceResp(AsnCheckEquivalentInstanceResp arg) {
        copy(arg);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    
    /**
     * Built when the object is created, so getErrorResponse returns a usable object even if
     * nothing was set.
     */
    private   AsnErrorResponse errorResponse =  new AsnErrorResponse();
}
