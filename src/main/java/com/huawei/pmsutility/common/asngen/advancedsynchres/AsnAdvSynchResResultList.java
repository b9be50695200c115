/*
 * Typed framework list of AsnAdvSynchResResult entries, used both for child results in
 * memberReslist and for the result list of AsnAdvSynchronizeNotfn.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAdvSynchResResultList extends BaseFStructList<AsnAdvSynchResResult>
{

    private static final long serialVersionUID = 6733834024800351831L;
    
    public AsnAdvSynchResResultList() 
    {
        
    }
    
    public AsnAdvSynchResResultList(final AsnAdvSynchResResultList other)
    {
        this.copy(other);
    }

}
