/*
 * A typed list of AsnPmsPeriod elements for the niclass framework, with only an empty constructor
 * and a copy constructor that passes the source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPmsPeriodList extends BaseFStructList<AsnPmsPeriod> {
    private static final long serialVersionUID = 2945876890386393714L;

    public AsnPmsPeriodList() {

    }

    public AsnPmsPeriodList(AsnPmsPeriodList arg) {
        copy(arg);
    }

}
