/*
 * Request struct that wraps only a list of selected indicator IDs.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndicatorIDLstReq extends BaseFStruct
{

    /**
     * Starts as an empty list, so a caller can build the request by filling this list without
     * calling the setter.
     */
    private AsnSelectedIndicatorIDLst indicatorIDLst = new AsnSelectedIndicatorIDLst();

    public AsnIndicatorIDLstReq() {
    }

    public AsnIndicatorIDLstReq(AsnIndicatorIDLstReq arg) {
        copy(arg);
    }

    public AsnSelectedIndicatorIDLst getIndicatorIDLst() {
        return indicatorIDLst;
    }

    public void setIndicatorIDLst(AsnSelectedIndicatorIDLst indicatorIDLst) {
        this.indicatorIDLst = indicatorIDLst;
    }

}
