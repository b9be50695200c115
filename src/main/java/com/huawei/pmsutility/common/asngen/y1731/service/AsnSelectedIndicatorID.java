/*
 * Wraps a single BigInteger indicator ID as a struct so that it can serve as an element of
 * AsnSelectedIndicatorIDLst. The ID is null until it is set.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSelectedIndicatorID extends BaseFStruct
{
    private BigInteger indicatorID;


    public AsnSelectedIndicatorID() {
    }

    public AsnSelectedIndicatorID(AsnSelectedIndicatorID arg) {
        copy(arg);
    }

    public BigInteger getIndicatorID() {
        return indicatorID;
    }


    public void setIndicatorID(BigInteger indicatorID) {
        this.indicatorID = indicatorID;
    }

}
