/*
 * Declares a framework-annotated list whose elements are AsnCreateModSchedulePolicy structs; it
 * can be built empty or from another list.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCreateModSchedulePolicyLst extends BaseFStructList<AsnCreateModSchedulePolicy>
{

    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = -4850444521936570962L;

    public AsnCreateModSchedulePolicyLst()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnCreateModSchedulePolicyLst(final AsnCreateModSchedulePolicyLst copy)
    {
        this.copy(copy);
    }

}
