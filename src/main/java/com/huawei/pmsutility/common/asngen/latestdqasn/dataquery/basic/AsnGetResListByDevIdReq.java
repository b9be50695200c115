/*
 * Request structure holding two BigInteger IDs, one for a device and one for a resource type, in a
 * @NiClass structure built on BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetResListByDevIdReq extends BaseFStruct {
    /**
     * 设备ID
     * 
     */
    private BigInteger devID;

    /**
     * 资源类型ID
     * 
     */
    private BigInteger resTypeID;

    /**
     * Both IDs start null, and the class sets no order between the two setters and checks neither
     * value.
     */
    public AsnGetResListByDevIdReq() {
    }

    public AsnGetResListByDevIdReq(AsnGetResListByDevIdReq arg) {
        super();
        // Takes both IDs from arg through the inherited copy method.
        copy(arg);
    }

    /**
     * 设备ID
     * 
     */
    public BigInteger getDevID() {
        return devID;
    }

    /**
     * 设备ID
     * 
     */
    public void setDevID(BigInteger devID) {
        this.devID = devID;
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
