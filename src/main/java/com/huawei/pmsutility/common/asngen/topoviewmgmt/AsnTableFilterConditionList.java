/*
 * A list whose elements are AsnTableCommonFilterCondition objects from the svasncommon package. It
 * adds no fields and no logic beyond the inherited list and copy(tmp).
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTableFilterConditionList extends BaseFStructList<AsnTableCommonFilterCondition>{
    private static final long serialVersionUID = -3967999882761539807L;

    public AsnTableFilterConditionList(){
        super();
    }

    public AsnTableFilterConditionList(AsnTableFilterConditionList tmp){
        super();
        copy(tmp);
    }
}
