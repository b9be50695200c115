/*
 * Holds a failure-record query with a number of save days and a resource type id. Both are
 * BigInteger and both are null until set. It is a @NiClass BaseFStruct with plain accessors and no
 * @Optional fields.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetFailureRecordReq extends BaseFStruct {

    private BigInteger saveDays;
    private BigInteger resTypeId;

    public AsnGetFailureRecordReq() {}

    public AsnGetFailureRecordReq(AsnGetFailureRecordReq arg) {
        copy(arg);
    }

    public BigInteger getSaveDays() {
        return saveDays;
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setSaveDays(BigInteger saveDays) {
        this.saveDays = saveDays;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }
}
