/*
 * Carries the reply to a group rename, which holds only an error-response part that callers read
 * or replace. The copying constructor calls the inherited copy method after the field defaults are
 * in place.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnRenameGrpRsp extends BaseFStruct {

    /**
     * Built with the reply, so a fresh reply already has an error part to fill in place.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    /**
     * default construct
     */
    public AsnRenameGrpRsp() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnRenameGrpRsp(final AsnRenameGrpRsp src) {
        this.copy(src);
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
