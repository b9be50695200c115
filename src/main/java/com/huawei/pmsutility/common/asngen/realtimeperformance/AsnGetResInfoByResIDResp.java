/*
 * Response message returning an error value together with an AsnTDTResTypeInfoLst, the same list
 * type the matching AsnGetResInfoByResIDReq sends.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResInfoByResIDResp extends BaseFStruct  {
    /**
     * A bare BigInteger here, not the AsnErrorResponse struct that AsnDeviceCardListResp uses
     * under a similar name. It starts null.
     */
    private java.math.BigInteger errorResponse;
    private AsnTDTResTypeInfoLst resInfoLst = new AsnTDTResTypeInfoLst();

    public AsnGetResInfoByResIDResp()
    {

    }

    public AsnGetResInfoByResIDResp(AsnGetResInfoByResIDResp arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getErrorResponse ()
    {
		return errorResponse;
    }

    public AsnTDTResTypeInfoLst getResInfoLst ()
    {
		return resInfoLst;
    }

    public void setErrorResponse(java.math.BigInteger errorResponse) 
    {
        this.errorResponse = errorResponse;
    }

    public void setResInfoLst(AsnTDTResTypeInfoLst resInfoLst) 
    {
        this.resInfoLst = resInfoLst;
    }

}
