package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 排序参数列表
*/
@NiClass
public class AsnTableSortStrategyList extends BaseFStructList<AsnTableCommonSortStrategy> {
    /**
     * Keep this value fixed, or Java deserialization of instances written earlier fails.
     */
    private static final long serialVersionUID = 5266144829551682272L;

    public AsnTableSortStrategyList() {
        super();
    }

    public AsnTableSortStrategyList(AsnTableSortStrategyList arg) {
        super();
        copy(arg);
    }

}
