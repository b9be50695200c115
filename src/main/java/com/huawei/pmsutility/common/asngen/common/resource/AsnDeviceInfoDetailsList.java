/*
 * A list of AsnDeviceInfoDetails records, used as the optional device list in
 * AsnGetDeviceInfoResp, with only empty and copy constructors.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeviceInfoDetailsList extends BaseFStructList<AsnDeviceInfoDetails> {

    private static final long serialVersionUID = 3519919275126294731L;

    public AsnDeviceInfoDetailsList() {

    }

    public AsnDeviceInfoDetailsList(AsnDeviceInfoDetailsList arg) {
        copy(arg);
    }
}
