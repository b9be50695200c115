/*
 * Holds only an error record. It starts as an empty AsnErrorResponse, so getErrorResponse returns
 * null only after setErrorResponse was given null.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnSetResTypeIdByUserRsp extends BaseFStruct {
    
    private AsnErrorResponse errorResponse = new AsnErrorResponse();
    
    public AsnSetResTypeIdByUserRsp() {
        super();
    }
    
    /**
     * The field initializer runs before copy(arg), so the copy begins from a fresh empty error
     * record rather than null.
     */
    public AsnSetResTypeIdByUserRsp(AsnSetResTypeIdByUserRsp arg){
        super();
        copy(arg);
    }
    
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }


}
