/*
 * A list of AsnCustResTypeInfo entries with no fields of its own. It is the type of resTypeIdList
 * in AsnSetResTypeIdByUserReq.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnCustResTypeInfoLst extends BaseFStructList<AsnCustResTypeInfo> {

    private static final long serialVersionUID = 2423353879952553628L;
    
    public AsnCustResTypeInfoLst(){
        super();
    }
    
    public AsnCustResTypeInfoLst(AsnCustResTypeInfoLst arg){
        super();
        copy(arg);
    }

}
