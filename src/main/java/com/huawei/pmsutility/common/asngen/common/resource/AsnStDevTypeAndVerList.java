/*
 * Holds a sequence of AsnStDevTypeAndVer entries, each a type ID with a version string.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

// 网元类型和版本列表
// AsnStDevTypeAndVerList ::= SEQUENCE OF AsnStDevTypeAndVer
@NiClass
public class AsnStDevTypeAndVerList extends BaseFStructList<AsnStDevTypeAndVer> {

    /**
     * Fixed serialization identifier; changing it stops previously serialized lists from
     * deserializing.
     */
    private static final long serialVersionUID = -4945691879205869236L;

    public AsnStDevTypeAndVerList(){}

    public AsnStDevTypeAndVerList(AsnStDevTypeAndVerList source) {
        copy(source);
    }
}
