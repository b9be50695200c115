/*
 * List of indicator group names kept as raw byte arrays. ASNGetUnsupportedIndicatorsRsp uses it
 * for its optional failed-group names.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:  AsnIndicatorGroupNameList.
 * <p>
 */
@NiClass
public class AsnIndicatorGroupNameList extends BaseFStructList<byte[]> {
    
    /**
     * Fixes the Java serialization identity of this type. Changing it stops lists serialized with
     * the old value from reading back.
     */
    private static final long serialVersionUID = 3181295390483928110L;

    /**
     * 构造函数.
     * <p>
     */
    public AsnIndicatorGroupNameList() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg AsnIndicatorGroupNameList的引用
     */
    public AsnIndicatorGroupNameList(final AsnIndicatorGroupNameList arg) {
        copy(arg);
    }
}
