/*
 * List of plain BigInteger indicator IDs rather than struct entries, carried as the indicator list
 * of AsnGetKPIIndiColCfgReq. The copy constructor fills it via the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnKPIIndiLst extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -5781346231964662974L;

    /**
     * 默认的构造函数
     */
    public AsnKPIIndiLst() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值
     */
    public AsnKPIIndiLst(AsnKPIIndiLst arg) {
        super();
        this.copy(arg);
    }
}
