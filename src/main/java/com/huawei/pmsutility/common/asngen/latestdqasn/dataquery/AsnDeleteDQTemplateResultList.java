package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDeleteDQTemplateResultList extends BaseFStructList<AsnDQTemplateOperResp> {

    /**
     * Fixed serialization ID; changing it breaks deserializing delete results written with the
     * current value.
     */
    private static final long serialVersionUID = 5249936822675469716L;

    /**
     * default construct
     */
    public AsnDeleteDQTemplateResultList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDeleteDQTemplateResultList(final AsnDeleteDQTemplateResultList src) {
        // Duplication depends wholly on the inherited copy.
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
