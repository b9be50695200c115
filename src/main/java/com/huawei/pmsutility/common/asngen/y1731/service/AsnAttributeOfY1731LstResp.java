/*
 * Response struct that pairs a list of Y1731 attribute sets with an error response. Both fields
 * start non-null, so a responder can fill either one in place.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttributeOfY1731LstResp extends BaseFStruct
{

    /**
     * A new response returns an empty list and a default error object rather than null. The
     * setters can replace either field, including with null.
     */
    private AsnAttributeOfY1731Lst attributeOfY1731Lst = new AsnAttributeOfY1731Lst();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnAttributeOfY1731LstResp() {
    }

    public AsnAttributeOfY1731LstResp(AsnAttributeOfY1731LstResp arg) {
        copy(arg);
    }

    public AsnAttributeOfY1731Lst getAttributeOfY1731Lst() {
        return attributeOfY1731Lst;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setAttributeOfY1731Lst(AsnAttributeOfY1731Lst attributeOfY1731Lst) {
        this.attributeOfY1731Lst = attributeOfY1731Lst;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }


}
