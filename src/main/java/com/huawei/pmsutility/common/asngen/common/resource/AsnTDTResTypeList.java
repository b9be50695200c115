/*
 * Holds a sequence of AsnTDTResType entries, with list behaviour inherited from BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

//AsnTDTResTypeList ::= SEQUENCE OF AsnTDTResType
@NiClass
public class AsnTDTResTypeList extends BaseFStructList<AsnTDTResType> {

    /**
     * Fixed serialization identifier; altering it breaks deserialization of stored lists.
     */
    private static final long serialVersionUID = 4752640705491973373L;

    public AsnTDTResTypeList() {
    }

    public AsnTDTResTypeList(AsnTDTResTypeList source) {
        copy(source);
    }
}
