/*
 * A list of AsnSubnetDefaultTmplInfo entries with no fields of its own. Both
 * AsnGetSubnetDefaultTmplInfoResp and AsnSetSubnetDefaultTmplInfoReq use it as their list type.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnSubnetDefaultInfoList extends BaseFStructList<AsnSubnetDefaultTmplInfo> {

    private static final long serialVersionUID = -2512260055612080833L;
    
    public AsnSubnetDefaultInfoList(){
        super();
    }
    
    public AsnSubnetDefaultInfoList(AsnSubnetDefaultInfoList arg){
        super();
        copy(arg);
    }


}
