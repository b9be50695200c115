/*
 * Holds a list of raw byte arrays, one per instance name, as a BaseFStructList; the copy
 * constructor starts empty and then passes the source to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 实例名称列表.
 * 
 */
@NiClass
public class AsnInstanceNameLst extends BaseFStructList<byte[]> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -8554244490458987423L;

    public AsnInstanceNameLst() {
        super();
    }

    public AsnInstanceNameLst(final AsnInstanceNameLst obj) {
        super();
        this.copy(obj);
    }
}
