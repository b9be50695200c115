/*
 * Typed framework list of BigInteger request IDs, with an empty constructor and a copy constructor
 * that fills the new list through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAdvSynchReqIDList extends BaseFStructList<BigInteger>
{

    private static final long serialVersionUID = -3153410541355023023L;

    public AsnAdvSynchReqIDList()
    {
    }
    
    public AsnAdvSynchReqIDList(final AsnAdvSynchReqIDList other)
    {
        this.copy(other);
    }

}
