/*
 * A list of AsnIndiResThresholdInfo entries, one per resource, with no fields of its own.
 * AsnGetResIndiThresholdInfoListResp holds this list.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiResThresholdInfoList extends BaseFStructList<AsnIndiResThresholdInfo> {

    private static final long serialVersionUID = 2324818366953991199L;

    public AsnIndiResThresholdInfoList() {
        super();
    }

    public AsnIndiResThresholdInfoList(AsnIndiResThresholdInfoList arg) {
        super();
        copy(arg);
    }

}
