/*
 * Typed list of AsnIndicatorGroup entries on BaseFStructList, used as the group list in
 * AsnIndiGroupInfoResp; its copy constructor delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndicatorGroupInfoList extends BaseFStructList<AsnIndicatorGroup> {
    private static final long serialVersionUID = -3086378147485472075L;
    public AsnIndicatorGroupInfoList()
    {
    }
    // Copy constructor:
    public AsnIndicatorGroupInfoList(AsnIndicatorGroupInfoList arg)
    {
        copy(arg);
    }
    
}
