/*
 * Pairs a period id and a period value with a list of extra name-and-value attributes in a
 * framework structure.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnPeriod
 * 
 */
@NiClass
public class AsnPeriod extends BaseFStruct {
    private BigInteger periodId;
    private BigInteger periodValue;
    /**
     * Starts as a fresh list while both integers start null, so a new period has an attribute list
     * to add to but no id or value.
     */
    private AsnPMSNameAndValueStringList extAttr = new AsnPMSNameAndValueStringList();

    public AsnPeriod() {
        super();
    }

    /**
     * Field initializers run before copy(arg), so the attribute list already exists when copying
     * starts.
     */
    public AsnPeriod(AsnPeriod arg) {
        this.copy(arg);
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

    public AsnPMSNameAndValueStringList getExtAttr() {
        return extAttr;
    }

    public void setExtAttr(AsnPMSNameAndValueStringList extAttr) {
        this.extAttr = extAttr;
    }

}
