/*
 * Typed framework list of AsnDevice entries. It adds only constructors; the copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeviceList extends BaseFStructList<AsnDevice> {
    private static final long serialVersionUID = 4454439725325936480L;

    public AsnDeviceList() {

    }

    public AsnDeviceList(AsnDeviceList arg) {
        this.copy(arg);
    }

}
