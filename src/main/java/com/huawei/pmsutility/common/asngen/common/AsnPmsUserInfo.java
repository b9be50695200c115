/*
 * Single-field structure carrying a user ID as a BigInteger. userId stays null until set, and the
 * copy constructor delegates the field copy to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPmsUserInfo extends BaseFStruct {
    
    private BigInteger userId;
    
    public AsnPmsUserInfo()
    {
        super();
    }
    
    public AsnPmsUserInfo(AsnPmsUserInfo arg)
    {
        super();
        copy(arg);
    }
 
    public BigInteger getUserId()
    {
        return userId;
    }
    
    public void setUserId(BigInteger userId)
    {
        this.userId = userId;
    }
}
