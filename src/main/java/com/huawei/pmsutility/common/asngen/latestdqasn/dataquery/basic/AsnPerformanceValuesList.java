/*
 * A framework list of AsnPerformanceValue entries that serves as the value list inside
 * AsnPerformanceData and adds only constructors.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnPerformanceValuesList
 * 
 */
@NiClass
public class AsnPerformanceValuesList extends BaseFStructList<AsnPerformanceValue> {
    /**
     * Pinned serialization version; leave it unchanged to keep serialized lists readable.
     */
    private static final long serialVersionUID = 3356151853467665378L;

    public AsnPerformanceValuesList() {
        super();
    }

    public AsnPerformanceValuesList(AsnPerformanceValuesList arg) {
        this.copy(arg);
    }

}
