/*
 * Request structure holding one BigInteger resource type ID, laid out like
 * AsnGetDevListByRestypeReq with a resTypeID field and matching accessors.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetResListByRestypeReq extends BaseFStruct {
    /**
     * 资源类型ID
     * 
     */
    private BigInteger resTypeID;

    /**
     * resTypeID is null until setResTypeID runs, and no value is checked.
     */
    public AsnGetResListByRestypeReq() {
    }

    public AsnGetResListByRestypeReq(AsnGetResListByRestypeReq arg) {
        super();
        // Fills resTypeID from arg through the inherited copy method.
        copy(arg);
    }

    /**
     * 资源类型ID
     * 
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    /**
     * 资源类型ID
     * 
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

}
