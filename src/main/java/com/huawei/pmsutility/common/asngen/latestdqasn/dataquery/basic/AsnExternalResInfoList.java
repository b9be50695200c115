/*
 * A @NiClass list whose elements are AsnExternalResInfo; the copying constructor fills the new
 * list from arg through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnExternalResInfoList extends BaseFStructList<AsnExternalResInfo> {

    private static final long serialVersionUID = -8991533302965282047L;

    public AsnExternalResInfoList() {
    }

    public AsnExternalResInfoList(AsnExternalResInfoList arg) {
        super();
        copy(arg);
    }

}
