/*
 * Typed list of AsnLinkMemberDetails entries; it adds only constructors to the inherited
 * BaseFStructList behaviour.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnLinkMemberInfoLst extends BaseFStructList<AsnLinkMemberDetails>
{

    /**
     * Changing this value makes lists serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6528566623636144682L;

    public AsnLinkMemberInfoLst()
    {
    }

    public AsnLinkMemberInfoLst(AsnLinkMemberInfoLst arg)
    {
        copy(arg);
    }

}
