/*
 * Response struct carrying a list of resource info entries, an error response, two BigInteger
 * counters and a final-notification flag. A responder fills the list and error object in place or
 * replaces them with setters, then sets the counters and flag.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnUnmonitorResourceListResp extends BaseFStruct
{

    /**
     * The resource list and the error object both start non-null, so callers can read or fill them
     * at once. The two BigInteger counters below stay null until set.
     */
    private AsnTDTResInfoList resourceInfoList = new AsnTDTResInfoList();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    private BigInteger totalResPresent;

    /**
     * This is held as a BigInteger, not a boolean, and its values are not interpreted anywhere in
     * this class.
     */
    private BigInteger hasMoreResources;

    /**
     * This is a primitive, so it reads false until setFinalNotification(true) is called, and
     * unlike the BigInteger fields it can never be null.
     */
    private boolean isFinalNotification;

    public AsnUnmonitorResourceListResp() {
    }

    /**
     * Builds a new response from arg through the inherited copy method.
     */
    public AsnUnmonitorResourceListResp(AsnUnmonitorResourceListResp arg) {
        copy(arg);
    }

    public AsnTDTResInfoList getResourceInfoList() {
        return resourceInfoList;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public BigInteger getTotalResPresent() {
        return totalResPresent;
    }

    public BigInteger getHasMoreResources() {
        return hasMoreResources;
    }

    public boolean isFinalNotification() {
        return isFinalNotification;
    }

    public void setResourceInfoList(AsnTDTResInfoList resourceInfoList) {
        this.resourceInfoList = resourceInfoList;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setTotalResPresent(BigInteger totalResPresent) {
        this.totalResPresent = totalResPresent;
    }

    public void setHasMoreResources(BigInteger hasMoreResources) {
        this.hasMoreResources = hasMoreResources;
    }

    public void setFinalNotification(boolean isFinalNotification) {
        this.isFinalNotification = isFinalNotification;
    }
}
