/*
 * Carries the reply to an operation on a logical aggregation resource instance. It holds only an
 * error response, which the caller reads for its error code.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TS_LogicalAggResInstOperationResp ::= STRUCT
 * {
 * errorResponse    TS_ErrorResponse
 * }
 */
@NiClass
public class AsnLogicalAggResInstOperationResp extends BaseFStruct
{
    /**
     * Created up front, so a reply built with the no-argument constructor already has a non-null
     * error response to fill in.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();  // TS_ErrorResponse
    public AsnLogicalAggResInstOperationResp()
    {

    }
    public AsnLogicalAggResInstOperationResp(AsnLogicalAggResInstOperationResp resp)
    {
        copy(resp);
    }
    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
}
