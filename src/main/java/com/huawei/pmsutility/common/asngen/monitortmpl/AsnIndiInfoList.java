/*
 * Typed list of AsnIndiInfo entries on BaseFStructList, used as the indicator list in
 * AsnIndiInfoResp and AsnIndicatorGroup; its copy constructor delegates to the inherited copy
 * method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnIndiInfoList extends BaseFStructList<AsnIndiInfo> {
    private static final long serialVersionUID = 4840765431091845951L;
    public AsnIndiInfoList()
    {
    }
    // Copy constructor:
    public AsnIndiInfoList(AsnIndiInfoList arg)
    {
        copy(arg);
    }
    
}
