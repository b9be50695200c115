/*
 * Named list type whose elements are AsnDeviceDetails records. AsnDeviceCardListResp holds one as
 * its optional device list, and list handling is inherited from BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeviceDetailList extends BaseFStructList<AsnDeviceDetails> {
    private static final long serialVersionUID = 1442670590420092764L;

    public AsnDeviceDetailList(AsnDeviceDetailList arg) 
    {
        super.copy(arg); 
    }

    public AsnDeviceDetailList()
    {

    }

}
