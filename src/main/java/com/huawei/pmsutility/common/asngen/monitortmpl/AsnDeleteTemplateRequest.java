/*
 * A delete request carrying a list of template IDs to remove and a template style value.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteTemplateRequest extends BaseFStruct {

    private AsntemplateIDList templateIDList; // < SO AsntemplateIDList >

    private AsnResStyleType templateStyle; // < SO
                                           // com.huawei.pmsutility.common.asngen.common.AsnResStyleType
                                           // >

    {
        // Both members start as empty objects, so an unfilled request carries an empty ID list and
        // a default style rather than nulls.
        templateIDList = new AsntemplateIDList();

        templateStyle = new AsnResStyleType();

    }

    public AsnDeleteTemplateRequest() {
    }

    public AsnDeleteTemplateRequest(final AsnDeleteTemplateRequest fSrc) {
        copy(fSrc);
    }

    public AsntemplateIDList getTemplateIDList() {
        return this.templateIDList;
    }

    public AsnResStyleType getTemplateStyle() {
        return this.templateStyle;
    }

    /**
     * Swaps in the caller's list instance; items added to it afterwards show up in this request.
     */
    public void setTemplateIDList(final AsntemplateIDList templateIDList) {
        this.templateIDList = templateIDList;
    }

    public void setTemplateStyle(final AsnResStyleType templateStyle) {
        this.templateStyle = templateStyle;
    }

}// end
