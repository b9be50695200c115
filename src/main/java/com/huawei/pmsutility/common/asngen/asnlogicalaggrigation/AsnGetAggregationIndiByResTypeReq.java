/*
 * Request naming one resource type by its BigInteger ID. It has no other fields, and resTypeID
 * stays null until setResTypeID or the copy constructor sets it.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAggregationIndiByResTypeReq extends BaseFStruct {

    /**
     * 资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 默认的构造函数
     */
    public AsnGetAggregationIndiByResTypeReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值对象
     */
    public AsnGetAggregationIndiByResTypeReq(AsnGetAggregationIndiByResTypeReq arg) {
        super();
        // Fills this instance from arg through the inherited copy. No field here has an
        // initializer, so resTypeID is null beforehand.
        this.copy(arg);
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
