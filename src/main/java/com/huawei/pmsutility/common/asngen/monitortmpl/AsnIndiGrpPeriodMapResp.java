/*
 * Response pairing a list of resource-type indicator groups with an error response. Both start as
 * empty objects, so the getters return non-null values until a setter replaces them. Only fields
 * and accessors are defined here, and the copy constructor hands arg to the copy method inherited
 * from BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndiGrpPeriodMapResp extends BaseFStruct {
    // Member variables:
    private AsnResTypeIndiGroupLst resTypeIndiGrpList = new AsnResTypeIndiGroupLst();
    private AsnErrorResponse       errorResponse      = new AsnErrorResponse();
    
    public AsnIndiGrpPeriodMapResp()
    {
    }
    // Copy constructor:
    public AsnIndiGrpPeriodMapResp(AsnIndiGrpPeriodMapResp arg)
    {
        copy(arg);
    }
    
    public AsnResTypeIndiGroupLst getResTypeIndiGrpList()
    {
        return resTypeIndiGrpList;
    }
    
    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }
    
    public void setResTypeIndiGrpList(AsnResTypeIndiGroupLst resTypeIndiGrpList)
    {
        this.resTypeIndiGrpList = resTypeIndiGrpList;
    }
    
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
    
}
