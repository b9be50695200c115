/*
 * Request with three numeric values for a lock operation: index, number and operation type. It
 * only stores them and gives them no meaning of its own.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnLockOperationReq extends BaseFStruct {

    public AsnLockOperationReq() {
    }

    public AsnLockOperationReq(AsnLockOperationReq arg) {
        copy(arg);
    }

    public BigInteger getIndex() {
        return index;
    }

    public void setIndex(BigInteger index) {
        this.index = index;
    }

    public BigInteger getNumber() {
        return number;
    }

    public void setNumber(BigInteger number) {
        this.number = number;
    }

    public BigInteger getOperateType() {
        return operateType;
    }

    public void setOperateType(BigInteger operateType) {
        this.operateType = operateType;
    }

    /**
     * All three remain null until their setters run, and the class imposes no relation between
     * index and number.
     */
    private   BigInteger index;
    private   BigInteger number;
    private   BigInteger operateType;
}
