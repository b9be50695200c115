/*
 * A request carrying BigInteger device ids in an AsnDeviceIdList. The list starts as an empty
 * instance, so getDevIDList returns non-null until a caller sets it to null.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetDeviceInfoReq extends BaseFStruct {

    private AsnDeviceIdList devIDList = new AsnDeviceIdList();

    public AsnGetDeviceInfoReq() {

    }

    public AsnGetDeviceInfoReq(AsnGetDeviceInfoReq arg) {
        copy(arg);
    }

    public AsnDeviceIdList getDevIDList() {
        return devIDList;
    }

    public void setDevIDList(AsnDeviceIdList devIDList) {
        this.devIDList = devIDList;
    }

}
