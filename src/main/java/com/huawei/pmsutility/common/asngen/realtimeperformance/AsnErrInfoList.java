/*
 * Named list type whose elements are AsnErrInfo records, with list behaviour inherited from
 * BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnErrInfoList extends BaseFStructList<AsnErrInfo>  {
    private static final long serialVersionUID = -5874547254511833071L;

    public AsnErrInfoList() 
    {

    }

    public AsnErrInfoList(AsnErrInfoList arg) 
    {
        super.copy(arg); 
    }
}
