/*
 * Named list type whose elements are AsnIndiGrpInfo records. AsnRTPRequestInfo and AsnResIndiInfo
 * each own one, pre-built empty.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiGrpInfoLst extends BaseFStructList<AsnIndiGrpInfo> {

    private static final long serialVersionUID = 5395723335685414789L;

    public AsnIndiGrpInfoLst(AsnIndiGrpInfoLst arg) 
    {
        super.copy(arg); 
    }

    public AsnIndiGrpInfoLst()
    {

    }

}
