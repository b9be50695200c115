/*
 * A response to a restore request, made of an error block and a list of name and value pairs that
 * hold restore statistics. Both fields are created empty with the object, so getters on a new
 * response return non-null values until a setter passes null.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRestoreInstInfoRsp extends BaseFStruct {

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * Name and value pairs added by whoever builds the response; the list is empty by default.
     */
    private AsnPMSNameAndValueList restoreResultStatics = new AsnPMSNameAndValueList();

    public AsnRestoreInstInfoRsp() {
        super();
    }

    /**
     * The copy constructor delegates to the inherited copy.
     */
    public AsnRestoreInstInfoRsp(AsnRestoreInstInfoRsp that) {
        this.copy(that);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    
    public AsnPMSNameAndValueList getRestoreResultStatics() {
        return restoreResultStatics;
    }

    
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    
    public void setRestoreResultStatics(AsnPMSNameAndValueList restoreResultStatics) {
        this.restoreResultStatics = restoreResultStatics;
    }
}
