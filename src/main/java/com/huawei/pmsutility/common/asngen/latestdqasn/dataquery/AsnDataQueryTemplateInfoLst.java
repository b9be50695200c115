package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDataQueryTemplateInfoLst extends BaseFStructList<AsnDQTemplateInfo> {

    /**
     * Fixed serialization ID; altering it stops template info lists serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = -5953335382880341473L;

    /**
     * default construct
     */
    public AsnDataQueryTemplateInfoLst() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDataQueryTemplateInfoLst(final AsnDataQueryTemplateInfoLst src) {
        // Copying is wholly inherited from BaseFStructList.
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
