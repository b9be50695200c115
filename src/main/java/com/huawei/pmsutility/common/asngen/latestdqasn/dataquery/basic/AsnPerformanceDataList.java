/*
 * A framework list of AsnPerformanceData records that adds only constructors to the generic base
 * list.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnPerformanceDataList
 * 
 */
@NiClass
public class AsnPerformanceDataList extends BaseFStructList<AsnPerformanceData> {
    /**
     * Pinned serialization version; keep it unchanged so Java serialization stays compatible.
     */
    private static final long serialVersionUID = 5399286342442109562L;

    public AsnPerformanceDataList() {
        super();
    }

    public AsnPerformanceDataList(AsnPerformanceDataList arg) {
        this.copy(arg);
    }

}
