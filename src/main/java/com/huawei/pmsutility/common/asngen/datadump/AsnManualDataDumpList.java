/*
 * List of AsnManualDataDump entries, used as the dump list inside AsnManualDataDumpConfig; it adds
 * only constructors and a serial version id.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 该类对应ASN.1生成的类AsnManualDataDumpList。
 * 调用生成类的方法设置或获取其相应属性。
 */
@NiClass
public class AsnManualDataDumpList extends BaseFStructList<com.huawei.pmsutility.common.asngen.datadump.AsnManualDataDump> {

    private static final long serialVersionUID = -5802786631720270749L;

    public AsnManualDataDumpList() {

    }

    /**
     * Copy constructor that passes arg to the inherited copy method.
     */
    public AsnManualDataDumpList(AsnManualDataDumpList arg) {
        copy(arg);
    }

}
