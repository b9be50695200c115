/*
 * Named list type whose elements are BigInteger ids. AsnGetIndicatorListReq holds one as its
 * optional type id list.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTypeIdList extends BaseFStructList<java.math.BigInteger> {
    private static final long serialVersionUID = -976245215867161301L;

    public AsnTypeIdList()
    {

    }

    public AsnTypeIdList(AsnTypeIdList arg) 
    {
        super.copy(arg); 
    }

}
