/*
 * Wraps a single user ID, which is null until setUserId is called. The copy constructor delegates
 * to the inherited copy(arg).
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnGetResTypeIdLstReq extends BaseFStruct {

    /**
     * 用户Id
     */
    private BigInteger userId;
    
    public AsnGetResTypeIdLstReq() {
        super();
    }
    
    public AsnGetResTypeIdLstReq(AsnGetResTypeIdLstReq arg){
        super();
        copy(arg);
    }
    
    public BigInteger getUserId() {
        return userId;
    }
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }
    
}
