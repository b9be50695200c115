/*
 * Named list type whose elements are AsnRTPRequestInfo entries. AsnRTPRequest owns one, pre-built
 * empty.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRTPRequestInfoLst extends BaseFStructList<AsnRTPRequestInfo>  {

    private static final long serialVersionUID = 2315990760047448607L;

    public AsnRTPRequestInfoLst(AsnRTPRequestInfoLst arg) 
    {
        super.copy(arg); 
    }

    public AsnRTPRequestInfoLst()
    {

    }

}
