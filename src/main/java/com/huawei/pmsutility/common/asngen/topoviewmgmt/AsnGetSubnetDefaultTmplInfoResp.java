/*
 * Carries a list of subnet default template entries, each an AsnSubnetDefaultTmplInfo pairing a
 * submap ID with a template ID, plus an error record. Both fields start as empty objects, so both
 * getters on a new instance return non-null values.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass 
public class AsnGetSubnetDefaultTmplInfoResp extends BaseFStruct {
    /**
     * 默认模板信息
     */
    private AsnSubnetDefaultInfoList subnetTmplInfolist = new AsnSubnetDefaultInfoList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetSubnetDefaultTmplInfoResp() {
        super();
    }
    
    public AsnGetSubnetDefaultTmplInfoResp(AsnGetSubnetDefaultTmplInfoResp arg){
        super();
        copy(arg);
    }

    public AsnSubnetDefaultInfoList getSubnetTmplInfolist() {
        return subnetTmplInfolist;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * Stores the list by reference, not as a copy, so one list object can end up shared with
     * another struct that holds the same type.
     */
    public void setSubnetTmplInfolist(AsnSubnetDefaultInfoList subnetTmplInfolist) {
        this.subnetTmplInfolist = subnetTmplInfolist;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
    
    
}
