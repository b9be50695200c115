/*
 * Response pairing an indicator info list with an error response. Both are created empty, so the
 * getters return non-null objects until a setter replaces them. Only fields and accessors are
 * defined here, and the copy constructor passes arg to the copy method inherited from BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndiInfoResp extends BaseFStruct {
    // Member variables:
    private AsnIndiInfoList  indicatorInfoList = new AsnIndiInfoList();
    private AsnErrorResponse errorResponse     = new AsnErrorResponse();
    public AsnIndiInfoResp()
    {
    }
    // Copy constructor:
    public AsnIndiInfoResp(AsnIndiInfoResp arg)
    {
        copy(arg);
    }
    
    public AsnIndiInfoList getIndicatorInfoList()
    {
        return indicatorInfoList;
    }
    
    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }
    
    public void setIndicatorInfoList(AsnIndiInfoList indicatorInfoList)
    {
        this.indicatorInfoList = indicatorInfoList;
    }
    
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
    
}
