/*
 * A response carrying a device id as a BigInteger and an AsnErrorResponse. devId starts null,
 * while errorResponse starts as an empty instance.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevIdResponse extends BaseFStruct {
    /**
     * It has no initializer, so it stays null until setDevId or the copy constructor fills it.
     */
    private BigInteger devId;

    public BigInteger getDevId() {
        return devId;
    }

    public void setDevId(BigInteger devId) {
        this.devId = devId;
    }

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnDevIdResponse() {
    }

    public AsnDevIdResponse(AsnDevIdResponse arg) {
        copy(arg);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
