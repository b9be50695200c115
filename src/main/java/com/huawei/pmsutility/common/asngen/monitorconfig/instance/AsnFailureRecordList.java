/*
 * A list of AsnFailureRecord entries built on BaseFStructList under @NiClass, with a fixed
 * serialVersionUID and a copy constructor that fills itself from another list through copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFailureRecordList extends BaseFStructList<AsnFailureRecord>{

    private static final long serialVersionUID = 2226511046637118294L;

    public AsnFailureRecordList() {}

    public AsnFailureRecordList(AsnFailureRecordList arg) {
        copy(arg);
    }
}
