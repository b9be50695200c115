/*
 * A list of AsnTableCommonFilterCondition filter condition items; the copy constructor starts an
 * empty list and fills it from arg through the inherited copy.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 过滤条件列表
*/
@NiClass
public class AsnTableFilterConditionList extends BaseFStructList<AsnTableCommonFilterCondition> {
    private static final long serialVersionUID = -28491118369095875L;

    public AsnTableFilterConditionList() {
        super();
    }

    public AsnTableFilterConditionList(AsnTableFilterConditionList arg) {
        super();
        copy(arg);
    }

}
