/*
 * A list of AsnFieldItem field items; the copy constructor builds an empty list and then fills it
 * from arg through the inherited copy.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 字段项列表
*/
@NiClass
public class AsnTableSeqOf extends BaseFStructList<AsnFieldItem> {
    private static final long serialVersionUID = 2466008594545686196L;

    public AsnTableSeqOf() {
        super();
    }

    public AsnTableSeqOf(AsnTableSeqOf arg) {
        super();
        copy(arg);
    }
}
