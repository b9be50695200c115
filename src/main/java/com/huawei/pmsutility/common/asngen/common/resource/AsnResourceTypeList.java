/*
 * Holds a sequence of AsnResourceType elements, with list behaviour inherited from
 * BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

//AsnResourceTypeList	::= SEQUENCE OF AsnResourceType
@NiClass
public class AsnResourceTypeList extends BaseFStructList<AsnResourceType> {

    /**
     * Fixed serialization identifier; changing it stops previously serialized lists from
     * deserializing.
     */
    private static final long serialVersionUID = -8064633731841712540L;

    public AsnResourceTypeList() {
    }

    public AsnResourceTypeList(AsnResourceTypeList source) {
        copy(source);
    }
}
