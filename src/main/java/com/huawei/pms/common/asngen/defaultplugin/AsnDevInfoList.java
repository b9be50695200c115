/*
 * Typed framework list of AsnDevInfo records, used as the device list inside AsnDevInfoResponse.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevInfoList extends BaseFStructList<AsnDevInfo>
{

    private static final long serialVersionUID = -6886873617818114172L;

    public AsnDevInfoList()
    {
    }
    
    
    public AsnDevInfoList(final AsnDevInfoList other)
    {
        // Fills this new list from other through the inherited copy method.
        this.copy(other);
    }
}
