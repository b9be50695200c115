/*
 * Typed list of ASNGetUnsupportedIndicatorsRsp entries. It lets several per-instance results, each
 * with its own error part, be carried together in one structure.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:  ASNGetUnsupportedIndicatorsRsp列表.
 * <p>
 */
@NiClass
public class ASNGetUnsupportedIndicatorsRspList extends BaseFStructList<ASNGetUnsupportedIndicatorsRsp>{
    private static final long serialVersionUID = -5903967156000755979L;

    /**
     * 构造函数.
     * <p>
     */
    public ASNGetUnsupportedIndicatorsRspList() {
        
    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg ASNGetUnsupportedIndicatorsRspList的引用
     */
    public ASNGetUnsupportedIndicatorsRspList(final ASNGetUnsupportedIndicatorsRspList arg) {
        // Entries come from arg through the inherited copy; this constructor sets nothing else.
        copy(arg);
    }

}
