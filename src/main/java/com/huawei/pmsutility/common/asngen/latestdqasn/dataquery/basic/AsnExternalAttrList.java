/*
 * A @NiClass list whose elements are AsnExternalAttr; the copying constructor fills the new list
 * from arg through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnExternalAttrList extends BaseFStructList<AsnExternalAttr> {

    private static final long serialVersionUID = -3798740874705521881L;

    public AsnExternalAttrList() {
    }

    public AsnExternalAttrList(AsnExternalAttrList arg) {
        super();
        copy(arg);
    }

}
