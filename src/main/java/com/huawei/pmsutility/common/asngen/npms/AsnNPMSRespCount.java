/*
 * Holds counts for one item type: a total, a success count and a failed count, each a BigInteger
 * set and read on its own. The setters do not check that the success and failed counts add up to
 * the total, so any such rule rests with the code that fills them.
 */
package com.huawei.pmsutility.common.asngen.npms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNPMSRespCount extends BaseFStruct {

    public AsnNPMSRespCount() {
        super();
    }

    public AsnNPMSRespCount(final AsnNPMSRespCount src) {
        copy(src);
    }

    public BigInteger getItemType() {
        return itemType;
    }

    public BigInteger getTotalCnt() {
        return totalCnt;
    }

    public BigInteger getSuccessCnt() {
        return successCnt;
    }

    public BigInteger getFailedCnt() {
        return failedCnt;
    }

    public void setItemType(final BigInteger itemType) {
        this.itemType = itemType;
    }

    public void setTotalCnt(final BigInteger totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setSuccessCnt(final BigInteger successCnt) {
        this.successCnt = successCnt;
    }

    public void setFailedCnt(final BigInteger failedCnt) {
        this.failedCnt = failedCnt;
    }

    /**
     * All four fields start null, so any getter returns null for a value never set.
     */
    private BigInteger itemType;

    private BigInteger totalCnt;

    private BigInteger successCnt;

    private BigInteger failedCnt;

}
