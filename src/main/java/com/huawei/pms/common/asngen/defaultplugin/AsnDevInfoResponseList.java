/*
 * Typed framework list of AsnDevInfoResponse replies, with an empty constructor and a copy
 * constructor that fills the new list from another through the inherited copy method.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevInfoResponseList extends BaseFStructList<AsnDevInfoResponse>
{

    private static final long serialVersionUID = -4010667688145441516L;

    public AsnDevInfoResponseList()
    {
    }

    public AsnDevInfoResponseList(final AsnDevInfoResponseList other)
    {
        this.copy(other);
    }
}
