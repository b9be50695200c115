/*
 * A framework list whose elements are AsnCollectPeriod from the common package, not the AsnPeriod
 * type defined alongside it. It adds only constructors.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnCollectPeriod;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnPeriodList
 * 
 */
@NiClass
public class AsnPeriodList extends BaseFStructList<AsnCollectPeriod> {
    /**
     * Pinned serialization version; keep it unchanged for serialization compatibility.
     */
    private static final long serialVersionUID = 7381831104452362879L;

    public AsnPeriodList() {
        super();
    }

    public AsnPeriodList(AsnPeriodList arg) {
        this.copy(arg);
    }

}
