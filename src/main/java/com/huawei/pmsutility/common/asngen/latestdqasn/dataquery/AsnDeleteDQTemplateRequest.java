/*
 * Asks for templates to be deleted by listing their numeric identifiers. The single list field is
 * created empty, so callers can add identifiers to the list returned by the getter or swap in
 * another list.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDeleteDQTemplateRequest extends BaseFStruct {

    private AsnDQtemplateIDList templateIDList = new AsnDQtemplateIDList();

    /**
     * default construct
     */
    public AsnDeleteDQTemplateRequest() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDeleteDQTemplateRequest(final AsnDeleteDQTemplateRequest src) {
        this.copy(src);
    }

    public AsnDQtemplateIDList getTemplateIDList() {
        return templateIDList;
    }

    public void setTemplateIDList(AsnDQtemplateIDList templateIDList) {
        this.templateIDList = templateIDList;
    }
}
