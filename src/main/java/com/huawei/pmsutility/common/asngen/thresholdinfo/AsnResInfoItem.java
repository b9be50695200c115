/*
 * One item of a threshold request: a resource ID (logicID) paired with a statistics period of type
 * AsnPmsPeriod. Instances are the elements of AsnGetResIndiThresholdinfoReq.
 */
package com.huawei.pmsutility.common.asngen.thresholdinfo;

import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResInfoItem extends BaseFStruct {

    /**
     * 资源ID
     */
    private BigInteger logicID;

    /**
     * 性能统计周期类型
     */
    private AsnPmsPeriod granularity = new AsnPmsPeriod();

    public AsnResInfoItem() {
        super();
    }

    public AsnResInfoItem(AsnResInfoItem arg){
        super();
        copy(arg);
    }
    public BigInteger getLogicID() {
        return logicID;
    }

    public AsnPmsPeriod getGranularity() {
        return granularity;
    }

    public void setLogicID(BigInteger logicID) {
        this.logicID = logicID;
    }

    /**
     * Replaces the empty AsnPmsPeriod created by the field initializer; passing null makes
     * getGranularity return null.
     */
    public void setGranularity(AsnPmsPeriod granularity) {
        this.granularity = granularity;
    }

}
