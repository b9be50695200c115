/*
 * Typed list of AsnKPIColorCfg entries, held by both AsnGetKPIIndiColCfgResp and
 * AsnSetKPIIndiColCfgReq. The copy constructor fills it through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnKPIColorCfgLst extends BaseFStructList<AsnKPIColorCfg> {

    private static final long serialVersionUID = -1290345356144292563L;

    /**
     * 默认的构造函数
     */
    public AsnKPIColorCfgLst() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     */
    public AsnKPIColorCfgLst(AsnKPIColorCfgLst arg) {
        super();
        this.copy(arg);
    }
}
