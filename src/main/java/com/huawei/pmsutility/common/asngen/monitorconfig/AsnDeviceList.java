/*
 * A framework list of AsnDevice entries, used as the device field in both the supported-node
 * request and its response; the copy constructor fills it from another list.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeviceList extends BaseFStructList<AsnDevice>
{

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 256535282371857272L;

    public AsnDeviceList()
    {
        super();
    }

    public AsnDeviceList(final AsnDeviceList arg)
    {
        super();
        copy(arg);
    }

}
