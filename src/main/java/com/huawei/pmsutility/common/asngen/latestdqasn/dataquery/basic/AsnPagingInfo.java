/*
 * Carries a page size, a start row and a total size as arbitrary-precision integers in a framework
 * structure. Nothing here computes or checks them, so callers keep them consistent.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnPagingInfo
 * 
 */
@NiClass
public class AsnPagingInfo extends BaseFStruct {
    /**
     * All three fields start null, so there is no default page size or start row until a setter
     * runs.
     */
    private BigInteger pageSize;
    private BigInteger startRow;
    private BigInteger totalSize;

    public AsnPagingInfo() {
        super();
    }

    public AsnPagingInfo(AsnPagingInfo arg) {
        this.copy(arg);
    }

    public BigInteger getPageSize() {
        return pageSize;
    }

    public void setPageSize(BigInteger pageSize) {
        this.pageSize = pageSize;
    }

    public BigInteger getStartRow() {
        return startRow;
    }

    public void setStartRow(BigInteger startRow) {
        this.startRow = startRow;
    }

    public BigInteger getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(BigInteger totalSize) {
        this.totalSize = totalSize;
    }

}
