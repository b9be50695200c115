/*
 * Holds a list of AsnInstanceProgressInfo entries as a BaseFStructList; the copy constructor
 * starts empty and then passes the source to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 实例进度信息列表定义.
 * 
 */
@NiClass
public class AsnInstanceProgressInfoList extends BaseFStructList<AsnInstanceProgressInfo> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1140147424793253459L;

    public AsnInstanceProgressInfoList() {
        super();
    }

    public AsnInstanceProgressInfoList(final AsnInstanceProgressInfoList obj) {
        super();
        this.copy(obj);
    }
}
