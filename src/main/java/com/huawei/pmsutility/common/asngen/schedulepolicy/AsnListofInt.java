/*
 * Declares a framework-annotated list of BigInteger values, used here for the repeatDays field of
 * schedule policies.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnListofInt extends BaseFStructList<BigInteger>
{

    private static final long serialVersionUID = 1977650553214926982L;

    public AsnListofInt()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnListofInt(final AsnListofInt copy)
    {
        this.copy(copy);
    }
}
