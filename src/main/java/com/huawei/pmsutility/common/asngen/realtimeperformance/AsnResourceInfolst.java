/*
 * Declares a framework-annotated list whose elements are AsnResourceInfo structs; it can be built
 * empty or from another list.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResourceInfolst extends BaseFStructList<AsnResourceInfo>
{
    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = 2596630836242163063L;

    public AsnResourceInfolst()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnResourceInfolst(final AsnResourceInfolst copy)
    {
        this.copy(copy);
    }
}
