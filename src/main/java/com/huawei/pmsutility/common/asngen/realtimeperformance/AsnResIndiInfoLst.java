/*
 * Declares a framework-annotated list whose elements are AsnResIndiInfo structs; it can be built
 * empty or from another list.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIndiInfoLst extends BaseFStructList<AsnResIndiInfo>
{
    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = -6550371926806929999L;

    public AsnResIndiInfoLst()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnResIndiInfoLst(final AsnResIndiInfoLst copy)
    {
        this.copy(copy);
    }
}
