/*
 * Reply holding a resource type id, a list of periods and an error response. The period list and
 * the error start as fresh objects, while resTypeId starts null.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnPmsGetMutlipleGranRsp extends BaseFStruct {


    public AsnPmsGetMutlipleGranRsp() {
    }

    public AsnPmsGetMutlipleGranRsp(AsnPmsGetMutlipleGranRsp arg) {
        copy(arg);
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }

    public AsnPmsPeriodList getLstGran() {
        return lstGran;
    }

    public void setLstGran(AsnPmsPeriodList lstGran) {
        this.lstGran = lstGran;
    }

    public AsnErrorResponse getError() {
        return error;
    }

    public void setError(AsnErrorResponse error) {
        this.error = error;
    }

    private BigInteger resTypeId;
    /**
     * Uses AsnPmsPeriodList, the same list type as the custom period response, so each entry is an
     * AsnPmsPeriod with an id and a value.
     */
    private AsnPmsPeriodList lstGran = new AsnPmsPeriodList();
    private AsnErrorResponse error = new AsnErrorResponse();
}
