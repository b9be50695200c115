/*
 * Pairs a user ID with a list of customized resource type entries, each an AsnCustResTypeInfo with
 * its own type ID, default flag and sequence ID. The list starts empty and the user ID starts
 * null.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnSetResTypeIdByUserReq extends BaseFStruct {
    
    /**
     * 被设置用户标识
     */
    private BigInteger userId;
    
    /**
     * 拓扑类型
     */
    private AsnCustResTypeInfoLst resTypeIdList = new AsnCustResTypeInfoLst();
    
    public AsnSetResTypeIdByUserReq() {
        super();
    }
    
    public AsnSetResTypeIdByUserReq(AsnSetResTypeIdByUserReq arg){
        super();
        copy(arg);
    }

    public BigInteger getUserId() {
        return userId;
    }

    /**
     * Returns the held list itself, so entries added through it become part of this request.
     */
    public AsnCustResTypeInfoLst getResTypeIdList() {
        return resTypeIdList;
    }

    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }

    public void setResTypeIdList(AsnCustResTypeInfoLst resTypeIdList) {
        this.resTypeIdList = resTypeIdList;
    }


    
}
