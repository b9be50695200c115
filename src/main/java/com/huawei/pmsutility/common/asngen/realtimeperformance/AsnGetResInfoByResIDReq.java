/*
 * Request message wrapping a single AsnTDTResTypeInfoLst. The list is pre-built empty, so
 * getResInfoLst returns an object rather than null until a null is set.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResInfoByResIDReq extends BaseFStruct  {
    private AsnTDTResTypeInfoLst resInfoLst = new AsnTDTResTypeInfoLst();

    public AsnGetResInfoByResIDReq(AsnGetResInfoByResIDReq arg) 
    {
        super.copy(arg); 
    }

    public AsnGetResInfoByResIDReq() 
    {

    }

    public AsnTDTResTypeInfoLst getResInfoLst ()
    {
		return resInfoLst;
    }

    public void setResInfoLst(AsnTDTResTypeInfoLst resInfoLst) 
    {
        this.resInfoLst = resInfoLst;
    }

}
