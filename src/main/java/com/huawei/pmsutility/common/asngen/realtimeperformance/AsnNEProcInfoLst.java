/*
 * Named list type whose elements are AsnNEProcInfo records, with list behaviour inherited from
 * BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEProcInfoLst extends BaseFStructList<AsnNEProcInfo> {
    private static final long serialVersionUID = -8971817573662023596L;

    public AsnNEProcInfoLst(AsnNEProcInfoLst arg) 
    {
        super.copy(arg); 
    }

    public AsnNEProcInfoLst() 
    {

    }

}
