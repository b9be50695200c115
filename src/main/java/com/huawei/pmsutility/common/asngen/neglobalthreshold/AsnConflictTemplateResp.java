/*
 * Reply to a conflict-template query: a list of template and NE ID pairs plus an AsnErrorResponse,
 * both read and replaced through plain getters and setters on a BaseFStruct marked @NiClass.
 */
package com.huawei.pmsutility.common.asngen.neglobalthreshold;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConflictTemplateResp extends BaseFStruct {

    public AsnConflictTemplateResp() {
        super();
    }

    public AsnConflictTemplateResp(final AsnConflictTemplateResp src) {
        copy(src);
    }

    public AsnTemplateIDneIDList getTemplateIDneIDList() {
        return templateIDneIDList;
    }

    public AsnErrorResponse getErrorCode() {
        return errorCode;
    }

    public void setTemplateIDneIDList(final AsnTemplateIDneIDList templateIDneIDList) {
        this.templateIDneIDList = templateIDneIDList;
    }

    public void setErrorCode(final AsnErrorResponse errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Both fields start as fresh empty objects, so the getters return non-null values unless a
     * setter stores null; setters keep the caller's reference, so later changes to that object
     * show through here.
     */
    private AsnTemplateIDneIDList templateIDneIDList = new AsnTemplateIDneIDList();
    
    private AsnErrorResponse errorCode = new AsnErrorResponse();
    
}
