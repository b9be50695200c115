/*
 * Declares a framework-annotated list of BigInteger values, which AsnDeleteSchedule carries as its
 * only field.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnScheduleIds extends BaseFStructList<BigInteger>
{

    private static final long serialVersionUID = 5850910662171087964L;

    public AsnScheduleIds()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnScheduleIds(final AsnScheduleIds copy)
    {
        this.copy(copy);
    }
}
