/*
 * Typed list of ASNGetUnsupportedIndicatorsReq entries, so several monitor-instance and template
 * ID pairs can travel in one structure.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:  ASNGetUnsupportedIndicatorsReq列表.
 * <p>
 */
@NiClass
public class ASNGetUnsupportedIndicatorsReqList extends BaseFStructList<ASNGetUnsupportedIndicatorsReq>{
    private static final long serialVersionUID = -476761695021020746L;
  
    /**
     * 构造函数.
     * <p>
     */
    public ASNGetUnsupportedIndicatorsReqList() {
        
    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg ASNGetUnsupportedIndicatorsReqList的引用
     */
    public ASNGetUnsupportedIndicatorsReqList(final ASNGetUnsupportedIndicatorsReqList arg) {
        // Entries come from arg through the inherited copy; this constructor sets nothing else.
        copy(arg);
    }
}
