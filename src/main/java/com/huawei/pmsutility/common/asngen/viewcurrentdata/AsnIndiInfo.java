/*
 * Holds one indicator entry: a BigInteger ID plus a name and a value kept as raw byte arrays.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiInfo extends BaseFStruct
{
    private BigInteger indicatorId;
    /**
     * The name and value are stored as bytes with no character set attached, so any text decoding
     * is left to the caller.
     */
    private byte[] indicatorName;
    private byte[] indicatorValue;

    public AsnIndiInfo()
    {

    }

    public AsnIndiInfo(AsnIndiInfo arg)
    {
        copy(arg);
    }

    public BigInteger getIndicatorId() {
        return indicatorId;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this entry.
     */
    public byte[] getIndicatorName() {

        return indicatorName;
    }

    public byte[] getIndicatorValue() {
        return indicatorValue;
    }

    public void setIndicatorId(BigInteger indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setIndicatorName(byte[] indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setIndicatorValue(byte[] indicatorValue) {
        this.indicatorValue = indicatorValue;
    }


}
