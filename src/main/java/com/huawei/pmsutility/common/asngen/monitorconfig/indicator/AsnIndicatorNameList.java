/*
 * List of indicator names as raw byte arrays. ASNGetUnsupportedIndicatorsRsp uses it for its
 * optional indicator-name field.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:  AsnIndicatorNameList.
 * <p>
 */
@NiClass
public class AsnIndicatorNameList extends BaseFStructList<byte[]> {
    
    private static final long serialVersionUID = -5974572870527233907L;

    /**
     * 构造函数.
     * <p>
     */
    public AsnIndicatorNameList() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg AsnIndicatorNameList的引用
     */
    public AsnIndicatorNameList(final AsnIndicatorNameList arg) {
        // Entries come from arg through the inherited copy, not from any code here.
        copy(arg);
    }

}
