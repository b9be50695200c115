/*
 * A list of AsnTable entries that serves as the database list of the table query reply; the copy
 * constructor fills a new list from arg through the inherited copy.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 公用查询返回结构簇
*/
@NiClass
public class AsnTableCommonQueryRespSeqOf extends BaseFStructList<AsnTable> {
    private static final long serialVersionUID = -6981348628526598362L;

    public AsnTableCommonQueryRespSeqOf() {
        super();
    }

    public AsnTableCommonQueryRespSeqOf(AsnTableCommonQueryRespSeqOf arg) {
        super();
        copy(arg);
    }

}
