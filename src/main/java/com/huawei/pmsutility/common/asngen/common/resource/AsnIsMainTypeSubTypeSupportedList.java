/*
 * A list of AsnIsMainTypeSubTypeSupported entries, used by AsnGetPMSDeviceSupportedReqResp as its
 * optional support list, with empty and copy constructors.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIsMainTypeSubTypeSupportedList extends BaseFStructList<AsnIsMainTypeSubTypeSupported> {
    private static final long serialVersionUID = 7764401602389151552L;

    public AsnIsMainTypeSubTypeSupportedList() {

    }

    public AsnIsMainTypeSubTypeSupportedList(AsnIsMainTypeSubTypeSupportedList arg) {
        copy(arg);
    }

}
