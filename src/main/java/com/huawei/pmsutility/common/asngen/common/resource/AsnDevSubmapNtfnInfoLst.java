/*
 * A list of AsnDevSubmapNtfnInfo entries, with an empty constructor and a copy constructor that
 * hands the source list to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDevSubmapNtfnInfoLst extends BaseFStructList<AsnDevSubmapNtfnInfo> {

    private static final long serialVersionUID = 3856094876928238033L;

    public AsnDevSubmapNtfnInfoLst() {

    }

    public AsnDevSubmapNtfnInfoLst(AsnDevSubmapNtfnInfoLst arg) {
        copy(arg);
    }

}
