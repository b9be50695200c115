/*
 * Named list type whose elements are plain BigInteger ids rather than structs.
 * AsnDeviceCardListResp holds one as its optional indicator list.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndicatorIdList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -3536519245932836946L;

    public AsnIndicatorIdList() 
    {
        
    }
    public AsnIndicatorIdList(AsnIndicatorIdList arg) 
    {
        super.copy(arg); 
    }
}
