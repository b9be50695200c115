package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnDQQueryCommonList extends BaseFStructList<AsnDQQueryCommon> {

    /**
     * Serialization ID of this list. Keep it unchanged, or lists of query settings serialized
     * earlier no longer deserialize.
     */
    private static final long serialVersionUID = -6944521053415480104L;

    /**
     * default construct
     */
    public AsnDQQueryCommonList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDQQueryCommonList(final AsnDQQueryCommonList src) {
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
