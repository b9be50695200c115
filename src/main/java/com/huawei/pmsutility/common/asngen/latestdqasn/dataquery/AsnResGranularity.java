package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGranPeriodList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Pairs one logicId with its list of granularity periods; AsnResGranularityList holds these for
 * AsnResInstanceGranRsp.
 */
@NiClass
public class AsnResGranularity extends BaseFStruct {
    
    /**
     * Null until set; granularity, by contrast, starts as an empty list.
     */
    private BigInteger logicId;
    private AsnGranPeriodList granularity = new AsnGranPeriodList();

    public AsnResGranularity() {
        
    }
    
    /**
     * AsnResGranularity 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnResGranularity(final AsnResGranularity arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }

    /**
     * getter method
     * 
     * @return the logicId
     */
    public BigInteger getLogicId() {
        return logicId;
    }

    /**
     * @param logicId
     *            the logicId to set
     */
    public void setLogicId(BigInteger logicId) {
        this.logicId = logicId;
    }

    /**
     * getter method
     * 
     * @return the granularity
     */
    public AsnGranPeriodList getGranularity() {
        return granularity;
    }

    /**
     * @param granularity
     *            the granularity to set
     */
    public void setGranularity(AsnGranPeriodList granularity) {
        // Stores the reference as given, so null is accepted and replaces the empty default.
        this.granularity = granularity;
    }
}
