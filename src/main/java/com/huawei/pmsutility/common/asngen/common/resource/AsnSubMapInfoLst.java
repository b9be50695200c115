/*
 * Holds a sequence of AsnSubMapInfo entries, each of which may hold a nested list of this type.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SubMapInfoLst ::= SEQUENCE OF SubMapInfo
 */
@NiClass
public class AsnSubMapInfoLst extends BaseFStructList<AsnSubMapInfo> {

    /**
     * Fixed serialization identifier; altering it breaks deserialization of stored lists.
     */
    private static final long serialVersionUID = -2385252939461115147L;

    public AsnSubMapInfoLst(){}

    public AsnSubMapInfoLst(AsnSubMapInfoLst source) {
        copy(source);
    }
}
