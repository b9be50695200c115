/*
 * Request with two BigInteger values, a monitoring granularity and a resource type ID, both null
 * until set. It has no collection fields, so a fresh instance holds no objects of its own.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLogicAggResInstReq extends BaseFStruct {

    /**
     * 监控粒度
     */
    private BigInteger granularity;

    /**
     * 资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 默认的构造函数
     */
    public AsnGetLogicAggResInstReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnGetLogicAggResInstReq(AsnGetLogicAggResInstReq arg) {
        super();
        // With no field initializers, copy starts from an instance whose granularity and resTypeID
        // are both null.
        this.copy(arg);
    }

    /**
     * getGranularity
     * 
     * @return BigInteger granularity
     */
    public BigInteger getGranularity() {
        // Returns null when neither setGranularity nor copy has assigned a value.
        return this.granularity;
    }

    /**
     * setGranularity
     * 
     * @param granularity
     *            granularity
     */
    public void setGranularity(BigInteger granularity) {
        this.granularity = granularity;
    }

    /**
     * getResTypeID
     * 
     * @return BigInteger resTypeID
     */
    public BigInteger getResTypeID() {
        return this.resTypeID;
    }

    /**
     * setResTypeID
     * 
     * @param resTypeID
     *            resTypeID
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

}
