/*
 * A create response carrying the new template's BigInteger identifier, a flag for whether it can
 * be modified, a style value and an error response, all behind plain getters and setters.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateTemplateOperResp extends BaseFStruct {

    /**
     * Unlike the two object members, templateID has no initializer and stays null until set, while
     * modifyEnabled starts false as a Java boolean.
     */
    private BigInteger templateID; // < BIG_INT >

    private boolean modifyEnabled; // < BOOL >

    private AsnResStyleType templateStyle; // < SO
                                           // com.huawei.pmsutility.common.asngen.common.AsnResStyleType
                                           // >

    private AsnErrorResponse errorResponse; // < SO
                                            // com.huawei.pmsutility.common.asngen.common.AsnErrorResponse
                                            // >

    {
        // Style and error response are created empty here so their getters are non-null on a new
        // object; the setters can still replace them with null.
        templateStyle = new AsnResStyleType();

        errorResponse = new AsnErrorResponse();

    }

    public AsnCreateTemplateOperResp() {
    }

    public AsnCreateTemplateOperResp(final AsnCreateTemplateOperResp fSrc) {
        // Runs after the initializer defaults exist; the inherited copy decides how fSrc's members
        // reach this instance.
        copy(fSrc);
    }

    public BigInteger getTemplateID() {
        return this.templateID;
    }

    public boolean isModifyEnabled() {
        return this.modifyEnabled;
    }

    public AsnResStyleType getTemplateStyle() {
        return this.templateStyle;
    }

    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public void setTemplateID(final BigInteger templateID) {
        this.templateID = templateID;
    }

    public void setModifyEnabled(final boolean modifyEnabled) {
        this.modifyEnabled = modifyEnabled;
    }

    public void setTemplateStyle(final AsnResStyleType templateStyle) {
        this.templateStyle = templateStyle;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}// end
