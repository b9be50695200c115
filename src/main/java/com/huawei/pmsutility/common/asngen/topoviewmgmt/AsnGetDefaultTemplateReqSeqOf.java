/*
 * A list of raw byte arrays with no fields of its own. AsnGetDefaultTemplateReq holds one as its
 * submap ID list.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnGetDefaultTemplateReqSeqOf  extends BaseFStructList<byte[]> {
   
    private  static final long serialVersionUID = 3959569821870812983L;
    
    public AsnGetDefaultTemplateReqSeqOf(){
        super();
    }
    
    public AsnGetDefaultTemplateReqSeqOf(AsnGetDefaultTemplateReqSeqOf arg){
        super();
        copy(arg);
    }
}
