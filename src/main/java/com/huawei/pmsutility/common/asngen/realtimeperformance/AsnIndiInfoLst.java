/*
 * Named list type whose elements are AsnIndiInfo records from the common package. AsnIndiGrpInfo
 * nests one inside each indicator group.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiInfoLst  extends BaseFStructList<AsnIndiInfo>{
    private static final long serialVersionUID = -3900411930959350195L;

    public AsnIndiInfoLst(AsnIndiInfoLst arg) 
    {
        super.copy(arg); 
    }

    public AsnIndiInfoLst()
    {

    }

}
