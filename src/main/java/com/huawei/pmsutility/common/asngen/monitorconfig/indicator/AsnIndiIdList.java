/*
 * List of BigInteger indicator IDs, used as the ID list inside AsnConfigureKpiIndicatorReq.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiIdList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -8635166990679139373L;

    /**
     * 构造函数.
     * <p>
     */
    public AsnIndiIdList() {

    }

    /**
     * 构造函数.
     * <p>
     *
     * @param arg AsnIndiIdList的引用
     */
    public AsnIndiIdList(final AsnIndiIdList arg) {
        // Fills this list from arg through the inherited copy.
        copy(arg);
    }
}
