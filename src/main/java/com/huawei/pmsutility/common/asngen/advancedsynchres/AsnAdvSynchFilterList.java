/*
 * Typed framework list of BigInteger filter values, used as the optional filters of
 * AsnAdvSynchResInfo; the copy constructor fills it from another list through the inherited copy
 * method.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAdvSynchFilterList extends BaseFStructList<BigInteger>
{

    private static final long serialVersionUID = -2681674572859573608L;

    public AsnAdvSynchFilterList()
    {
    }
    
    public AsnAdvSynchFilterList(final AsnAdvSynchFilterList other)
    {
        this.copy(other);
    }
}
