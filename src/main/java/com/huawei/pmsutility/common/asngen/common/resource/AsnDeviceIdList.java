/*
 * A list whose elements are plain BigInteger device ids rather than structs, with empty and copy
 * constructors that delegate to the inherited list base.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeviceIdList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 397277458939972045L;

    public AsnDeviceIdList() {

    }

    public AsnDeviceIdList(AsnDeviceIdList arg) {
        copy(arg);
    }

}
