package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AnsResTypeFilterInfoList extends BaseFStructList<AnsResTypeFilterInfo> {

    /**
     * Fixed serialization ID. Changing it makes instances serialized earlier fail to deserialize
     * with this class.
     */
    private static final long serialVersionUID = -2604468026249970056L;

    /**
     * default construct
     */
    public AnsResTypeFilterInfoList() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AnsResTypeFilterInfoList(final AnsResTypeFilterInfoList src) {
        // Copy behaviour comes entirely from the inherited copy.
        this.copy(src);
    }
    // Other methods are the same as that of the parent class.
}
