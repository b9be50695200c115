/*
 * Typed framework list of AsnAdvSynchResInfo entries, carried as the resource list of
 * AsnAdvSynchronizeReq; the copy constructor fills it through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAdvSynchResInfoList extends BaseFStructList<AsnAdvSynchResInfo>
{

    private static final long serialVersionUID = 5025210845981530408L;

    public AsnAdvSynchResInfoList()
    {
    }
    
    public AsnAdvSynchResInfoList(final AsnAdvSynchResInfoList other)
    {
        this.copy(other);
    }
}
