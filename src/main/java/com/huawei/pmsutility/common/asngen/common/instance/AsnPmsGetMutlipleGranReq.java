/*
 * Request holding only a resource type id, which stays null until setResTypeId runs. The copy
 * constructor passes the source to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnPmsGetMutlipleGranReq extends BaseFStruct {

    public AsnPmsGetMutlipleGranReq() {
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public AsnPmsGetMutlipleGranReq(AsnPmsGetMutlipleGranReq arg) {
        copy(arg);
    }

    private BigInteger resTypeId;
}
