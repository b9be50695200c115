/*
 * Typed list of AsnColorCfg entries built on BaseFStructList. AsnKPIColorCfg holds one as its
 * colorCfg, and the second constructor fills a new list from another through copy.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnColorCfgLst extends BaseFStructList<AsnColorCfg> {

    private static final long serialVersionUID = 5953975552694979719L;

    /**
     * 默认的构造函数
     */
    public AsnColorCfgLst() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     */
    public AsnColorCfgLst(AsnColorCfgLst arg) {
        super();
        this.copy(arg);
    }
}
