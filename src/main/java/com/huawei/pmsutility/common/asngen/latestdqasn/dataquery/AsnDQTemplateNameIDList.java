package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDQTemplateNameIDList extends BaseFStructList<AsnDQTemplateNameID> {

    /**
     * Keep this serialization ID fixed; a new value breaks deserializing template name and ID
     * lists that were written earlier.
     */
    private static final long serialVersionUID = -5005778604141070064L;

    /**
     * default construct
     */
    public AsnDQTemplateNameIDList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQTemplateNameIDList(final AsnDQTemplateNameIDList src) {
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
