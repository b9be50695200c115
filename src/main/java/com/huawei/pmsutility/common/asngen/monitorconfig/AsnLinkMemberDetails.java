/*
 * Pairs a resource member list with a parent id held as raw bytes, as a BaseFStruct that callers
 * fill through its setters.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.resource.AsnResMemberList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLinkMemberDetails extends BaseFStruct
{
    /**
     * Initialized empty so the getter returns a list on a fresh instance; parentVpnResId, by
     * contrast, stays null until set.
     */
    private AsnResMemberList lsTDTResTypeList = new AsnResMemberList();
    
    private byte[] parentVpnResId;

    public AsnLinkMemberDetails()
    {
    }

    public AsnLinkMemberDetails(AsnLinkMemberDetails arg)
    {
        copy(arg);
    }

    public AsnResMemberList getLsTDTResTypeList()
    {
        return lsTDTResTypeList;
    }

    public byte[] getParentVpnResId()
    {
        return parentVpnResId;
    }

    public void setLsTDTResTypeList(AsnResMemberList lsTDTResTypeList)
    {
        this.lsTDTResTypeList = lsTDTResTypeList;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show through
     * getParentVpnResId.
     */
    public void setParentVpnResId(byte[] parentVpnResId)
    {
        this.parentVpnResId = parentVpnResId;
    }
}
