/*
 * Typed list of AsnIndiGrpTestPathMap entries, carried by AsnIndiGrpTestPathMapRsp; its copy
 * constructor delegates to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/** 业务显示方向与测试通道关系列表
 * */
@NiClass
public class AsnIndiGrpTestPathMapLst extends BaseFStructList<AsnIndiGrpTestPathMap> {

    /**
     * Java serialization version id; keep it unchanged while serialized lists must stay readable.
     */
    private static final long serialVersionUID = -8221566812865590719L;

    public AsnIndiGrpTestPathMapLst() {
    }

    public AsnIndiGrpTestPathMapLst(AsnIndiGrpTestPathMapLst pAsn) {
        this.copy(pAsn);
    }
}
