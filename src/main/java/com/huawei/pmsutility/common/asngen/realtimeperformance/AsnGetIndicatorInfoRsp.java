/*
 * Response message carrying an error code and a result list.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIndicatorInfoRsp extends BaseFStruct {
    /**
     * Unlike resIndiInfoLst, this starts null, so callers reading it before setErrorCode must
     * handle null.
     */
    private java.math.BigInteger errorCode;
    private AsnResIndiInfoLst resIndiInfoLst = new AsnResIndiInfoLst();

    public AsnGetIndicatorInfoRsp()
    {

    }

    public AsnGetIndicatorInfoRsp(AsnGetIndicatorInfoRsp arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getErrorCode ()
    {
		return errorCode;
    }

    public AsnResIndiInfoLst getResIndiInfoLst ()
    {
		return resIndiInfoLst;
    }

    public void setErrorCode(java.math.BigInteger errorCode) 
    {
        this.errorCode = errorCode;
    }

    public void setResIndiInfoLst(AsnResIndiInfoLst resIndiInfoLst) 
    {
        this.resIndiInfoLst = resIndiInfoLst;
    }

}
