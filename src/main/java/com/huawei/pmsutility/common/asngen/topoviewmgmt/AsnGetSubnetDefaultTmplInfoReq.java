/*
 * Wraps a single resource type ID, which stays null until setResTypeId is called.
 * AsnSetSubnetDefaultTmplInfoReq carries the same field plus a list of subnet template entries.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnGetSubnetDefaultTmplInfoReq extends BaseFStruct {

    private BigInteger resTypeId;

    public AsnGetSubnetDefaultTmplInfoReq() {
        super();
    }
    
    public AsnGetSubnetDefaultTmplInfoReq(AsnGetSubnetDefaultTmplInfoReq arg){
        super();
        copy(arg);
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }
}
