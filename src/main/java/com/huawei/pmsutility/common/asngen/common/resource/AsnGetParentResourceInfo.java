/*
 * A result record for a parent resource lookup: the parent instance id, the parent resource type
 * id and an error code. Each is a BigInteger that stays null until set.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetParentResourceInfo extends BaseFStruct {

    private BigInteger parentInstanceID;
    private BigInteger parentResTypeID;
    /**
     * The error status here is a plain BigInteger rather than an AsnErrorResponse. It has no
     * default, so null means it was not set.
     */
    private BigInteger errorCode;

    public AsnGetParentResourceInfo() {
    }

    public AsnGetParentResourceInfo(AsnGetParentResourceInfo arg) {
        copy(arg);
    }

    public BigInteger getParentInstanceID() {
        return parentInstanceID;
    }

    public void setParentInstanceID(BigInteger parentInstanceID) {
        this.parentInstanceID = parentInstanceID;
    }

    public BigInteger getParentResTypeID() {
        return parentResTypeID;
    }

    public void setParentResTypeID(BigInteger parentResTypeID) {
        this.parentResTypeID = parentResTypeID;
    }

    public BigInteger getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(BigInteger errorCode) {
        this.errorCode = errorCode;
    }

}
