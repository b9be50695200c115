/*
 * One period entry that pairs a numeric period id with its numeric value. Both start null, and the
 * copy constructor defers to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnPmsPeriod extends BaseFStruct {


    public AsnPmsPeriod() {
    }

    public AsnPmsPeriod(AsnPmsPeriod arg) {
        copy(arg);
    }

    public BigInteger getPeriodId() {
        return periodId;
    }

    public void setPeriodId(BigInteger periodId) {
        this.periodId = periodId;
    }

    public BigInteger getPeriodValue() {
        return periodValue;
    }

    public void setPeriodValue(BigInteger periodValue) {
        this.periodValue = periodValue;
    }

    /**
     * Kept as BigInteger, so the values are not bounded by the range of int or long.
     */
    private   BigInteger periodId;
    private   BigInteger periodValue;

}
