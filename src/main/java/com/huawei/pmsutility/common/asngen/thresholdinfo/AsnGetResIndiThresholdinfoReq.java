/*
 * A list whose elements are AsnResInfoItem entries, each naming a resource by logicID with a
 * granularity. It adds no fields beyond the inherited list.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnGetResIndiThresholdinfoReq extends BaseFStructList<AsnResInfoItem> {
    
    private  static final long serialVersionUID = -3608697094729478363L;

    public AsnGetResIndiThresholdinfoReq(){
        super();
    }
    public AsnGetResIndiThresholdinfoReq(AsnGetResIndiThresholdinfoReq arg){
        super();
        copy(arg);
    }
}
