/*
 * Holds the reply to a failure-record query: an error response and the list of failure records.
 * Both start as new empty objects, so the getters return non-null unless a setter is passed null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetFailureRecordResp extends BaseFStruct {
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    private AsnFailureRecordList failureRecordList = new AsnFailureRecordList();

    /** Copy constructor. */
    public AsnGetFailureRecordResp(final AsnGetFailureRecordResp arg) {
        copy(arg);
    }

    public AsnGetFailureRecordResp() {
    }
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public AsnFailureRecordList getFailureRecordList() {
        return failureRecordList;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * Stores the given list itself, so records added to it afterwards also appear in this reply.
     */
    public void setFailureRecordList(AsnFailureRecordList failureRecordList) {
        this.failureRecordList = failureRecordList;
    }
}
