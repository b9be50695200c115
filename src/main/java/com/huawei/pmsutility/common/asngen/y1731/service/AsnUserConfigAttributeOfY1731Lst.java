/*
 * Typed list of AsnUserConfigAttributeOfY1731 elements built on BaseFStructList, adding only an
 * empty constructor and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserConfigAttributeOfY1731Lst extends BaseFStructList<AsnUserConfigAttributeOfY1731> {
    private static final long serialVersionUID = 3718183795855735554L;

    public AsnUserConfigAttributeOfY1731Lst() {
    }

    public AsnUserConfigAttributeOfY1731Lst(AsnUserConfigAttributeOfY1731Lst arg) {
        // Builds the new list by passing the source to the inherited copy method.
        this.copy(arg);
    }
}
