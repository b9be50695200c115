/*
 * List of AsnMemberInstanceDetail records built on BaseFStructList. It adds only an empty
 * constructor and a copy constructor that passes the source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public  class AsnMemberInstanceDetailLst extends BaseFStructList<AsnMemberInstanceDetail> {

    public AsnMemberInstanceDetailLst() {
    }

    public AsnMemberInstanceDetailLst(AsnMemberInstanceDetailLst arg) {
        copy(arg);
    }

    private static final long serialVersionUID = -1675636122730434450L;
}
