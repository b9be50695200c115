/*
 * Response that returns a list of custom periods together with an error response. Both fields
 * start as fresh objects, so the getters return non-null values until a setter replaces them.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public  class AsnPmsGetCustPeriodInfoResp extends BaseFStruct {


    public AsnPmsGetCustPeriodInfoResp() {
    }

    public AsnPmsPeriodList getLstCustPeriod() {
        return lstCustPeriod;
    }

    public void setLstCustPeriod(AsnPmsPeriodList lstCustPeriod) {
        this.lstCustPeriod = lstCustPeriod;
    }

    public AsnErrorResponse getError() {
        return error;
    }

    public void setError(AsnErrorResponse error) {
        this.error = error;
    }
    /**
     * Like the other structures, this copy constructor passes the source to the inherited copy,
     * even though it sits after the accessors.
     */
    public AsnPmsGetCustPeriodInfoResp(AsnPmsGetCustPeriodInfoResp arg) {
        copy(arg);
    }

    private AsnPmsPeriodList lstCustPeriod = new AsnPmsPeriodList();
    private AsnErrorResponse error = new AsnErrorResponse();
}
