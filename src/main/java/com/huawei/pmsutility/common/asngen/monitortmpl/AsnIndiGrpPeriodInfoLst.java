/*
 * Typed list of AsnIndiGrpPeriodInfo entries built on BaseFStructList; its copy constructor fills
 * the new list through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndiGrpPeriodInfoLst extends BaseFStructList<AsnIndiGrpPeriodInfo> {
    private static final long serialVersionUID = -2879702130340429420L;
    public AsnIndiGrpPeriodInfoLst()
    {
    }
    // Copy constructor:
    public AsnIndiGrpPeriodInfoLst(AsnIndiGrpPeriodInfoLst arg)
    {
        copy(arg);
    }
    
}
