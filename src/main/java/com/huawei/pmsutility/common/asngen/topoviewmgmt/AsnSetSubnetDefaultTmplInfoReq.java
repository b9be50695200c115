/*
 * Pairs a resource type ID with a list of subnet default template entries, each mapping a submap
 * ID to a template ID. It uses the same list type as AsnGetSubnetDefaultTmplInfoResp, so entries
 * read from that type fit here unchanged.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnSetSubnetDefaultTmplInfoReq extends BaseFStruct {
    
    /**
     * Null until set, unlike subnetTmplInfolist, which starts as an empty list.
     */
    private BigInteger resTypeId;
    private AsnSubnetDefaultInfoList subnetTmplInfolist = new AsnSubnetDefaultInfoList();

    public AsnSetSubnetDefaultTmplInfoReq() {
        super();
    }
    
    public AsnSetSubnetDefaultTmplInfoReq(AsnSetSubnetDefaultTmplInfoReq arg){
        super();
        copy(arg);
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public AsnSubnetDefaultInfoList getSubnetTmplInfolist() {
        return subnetTmplInfolist;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public void setSubnetTmplInfolist(AsnSubnetDefaultInfoList subnetTmplInfolist) {
        this.subnetTmplInfolist = subnetTmplInfolist;
    }
    
}
