/*
 * Declares a framework-annotated list whose elements are AsnTDTResTypeInfo structs; it can be
 * built empty or from another list.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTDTResTypeInfoLst extends BaseFStructList<AsnTDTResTypeInfo>
{

    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = -5197002102151033200L;

    public AsnTDTResTypeInfoLst()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnTDTResTypeInfoLst(final AsnTDTResTypeInfoLst copy)
    {
        this.copy(copy);
    }

}
