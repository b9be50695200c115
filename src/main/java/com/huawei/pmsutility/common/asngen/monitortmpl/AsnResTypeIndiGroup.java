/*
 * A @NiClass struct pairing a resource type ID with an AsnIndiGrpPeriodInfoLst of indicator group
 * periods. The list starts as a new object, and the ID starts null.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 保存资源类型及指标组周期.
 * 
 */
@NiClass
public class AsnResTypeIndiGroup extends BaseFStruct {

    /**
     * 资源类型.
     */
    private BigInteger resTypeID;

    /**
     * 指标组周期列表.
     */
    private AsnIndiGrpPeriodInfoLst indGrpPeriodLst = new AsnIndiGrpPeriodInfoLst();

    public AsnResTypeIndiGroup(final AsnResTypeIndiGroup arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnResTypeIndiGroup() {

    }

    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public AsnIndiGrpPeriodInfoLst getIndGrpPeriodLst() {
        // Returns the held list itself, not a copy.
        return indGrpPeriodLst;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setIndGrpPeriodLst(
            AsnIndiGrpPeriodInfoLst indGrpPeriodLst) {
        this.indGrpPeriodLst = indGrpPeriodLst;
    }
}
