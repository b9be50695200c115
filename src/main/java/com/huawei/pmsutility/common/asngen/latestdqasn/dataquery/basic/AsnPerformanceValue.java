/*
 * Holds one performance value as raw bytes in a framework structure, with two optional members: a
 * failure error code and a collection time.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * 
 * AsnPerformanceValue
 * 
 */
@NiClass
public class AsnPerformanceValue extends BaseFStruct {
    private byte[] perfValue;
    /**
     * Optional members start null and stay null until set. Unlike the collection time in
     * AsnPerformanceData, this one has no default calendar.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger failureErrorCode;
    @Optional(value = 1, tagClass = 2)
    private Calendar collectionTime;

    public AsnPerformanceValue() {
        super();
    }

    public AsnPerformanceValue(AsnPerformanceValue arg) {
        this.copy(arg);
    }

    public byte[] getPerfValue() {
        return perfValue;
    }

    /**
     * Keeps the caller's array by reference rather than copying it, so later edits to that array
     * change this value.
     */
    public void setPerfValue(byte[] perfValue) {
        this.perfValue = perfValue;
    }

    public BigInteger getFailureErrorCode() {
        return failureErrorCode;
    }

    public void setFailureErrorCode(BigInteger failureErrorCode) {
        this.failureErrorCode = failureErrorCode;
    }

    public Calendar getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(Calendar collectionTime) {
        this.collectionTime = collectionTime;
    }

}
