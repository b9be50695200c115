/*
 * List of AsnHAAPThresholdIndi entries built on BaseFStructList, with an empty constructor and a
 * copy constructor that passes the source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnHAAPThresholdIndiList extends BaseFStructList<AsnHAAPThresholdIndi> {

    public AsnHAAPThresholdIndiList() {
    }

    public AsnHAAPThresholdIndiList(AsnHAAPThresholdIndiList arg) {
       copy(arg);
    }

    private static final long serialVersionUID = -9153947135414742030L;
}
