/*
 * List of indicator names held as raw byte arrays. It has the same shape as AsnIndicatorNameList
 * but is a distinct type.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN数据结构:  AsnUnsupportedIndicatorNameList.
 * <p>
 */
@NiClass
public class AsnUnsupportedIndicatorNameList extends BaseFStructList<byte[]> {
    
    /**
     * Fixes the serialization identity of this list type. Changing it breaks reading back
     * instances serialized with the earlier value.
     */
    private static final long serialVersionUID = -4867338630418910796L;

    /**
     * 构造函数.
     * <p>
     */
    public AsnUnsupportedIndicatorNameList() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg AsnUnsupportedIndicatorNameList的引用
     */
    public AsnUnsupportedIndicatorNameList(final AsnUnsupportedIndicatorNameList arg) {
        copy(arg);
    }

}
