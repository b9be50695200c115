/*
 * Holds a list of AsnGetMemberInstanceDetailsReq entries as a BaseFStructList; the copy
 * constructor starts empty and then passes the source to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 实例id列表.
 * 
 */
@NiClass
public class AsnInstanceIDList extends BaseFStructList<AsnGetMemberInstanceDetailsReq> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 4713931288135027528L;

    public AsnInstanceIDList() {
        super();
    }

    public AsnInstanceIDList(final AsnInstanceIDList obj) {
        super();
        this.copy(obj);
    }

}
