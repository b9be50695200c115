/*
 * Synchronization notification carrying a list of per-resource results and an error response. Both
 * start as empty objects, so the getters return non-null values unless a setter stored null. The
 * copy constructor fills the notification from another through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAdvSynchronizeNotfn extends BaseFStruct
{
    private AsnAdvSynchResResultList  synchResInfoList = new AsnAdvSynchResResultList();
    private AsnErrorResponse          error             = new AsnErrorResponse();
    
    public AsnAdvSynchronizeNotfn()
    {
    }
    
    public AsnAdvSynchronizeNotfn(final AsnAdvSynchronizeNotfn other)
    {
        this.copy(other);
    }

    public AsnAdvSynchResResultList getSynchResInfoList()
    {
        return synchResInfoList;
    }

    public void setSynchResInfoList(AsnAdvSynchResResultList synchResInfoList)
    {
        this.synchResInfoList = synchResInfoList;
    }

    public AsnErrorResponse getError()
    {
        return error;
    }

    public void setError(AsnErrorResponse error)
    {
        this.error = error;
    }
}
