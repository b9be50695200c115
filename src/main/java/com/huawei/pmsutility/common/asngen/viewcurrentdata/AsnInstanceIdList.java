/*
 * A list of plain BigInteger instance IDs rather than struct entries. The copy constructor fills a
 * new list from another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnInstanceIdList extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -3660738107081335313L;

    public AsnInstanceIdList()
    {

    }

    public AsnInstanceIdList(AsnInstanceIdList arg)
    {
        copy(arg);
    }

}
