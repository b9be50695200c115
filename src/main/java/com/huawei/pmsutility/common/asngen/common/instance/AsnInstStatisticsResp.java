/*
 * Response to an instance statistics request that returns an error response, the view type and a
 * list of name and integer value pairs giving instance counts per resource type. All three fields
 * start as fresh objects.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueIntList;
import com.huawei.pmsutility.common.asngen.common.AsnViewType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public  class AsnInstStatisticsResp extends BaseFStruct {

    public AsnInstStatisticsResp() {
    }

    public AsnInstStatisticsResp(AsnInstStatisticsResp arg) {
        copy(arg);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * The view type starts at 0 on its own, and this class copies nothing from a request into it.
     */
    public AsnViewType getViewtype() {
        return viewtype;
    }

    public void setViewtype(AsnViewType viewtype) {
        this.viewtype = viewtype;
    }


    public AsnPMSNameAndValueIntList getResTypeInstCount() {
        return resTypeInstCount;
    }

    public void setResTypeInstCount(AsnPMSNameAndValueIntList resTypeInstCount) {
        this.resTypeInstCount = resTypeInstCount;
    }

    /**
     * Because the defaults are non-null, a caller can fill the error or the count list through the
     * getters without creating them first.
     */
    private   AsnErrorResponse errorResponse =  new AsnErrorResponse();
    private   AsnViewType viewtype =  new AsnViewType();
    private   AsnPMSNameAndValueIntList resTypeInstCount =  new AsnPMSNameAndValueIntList();    
}
