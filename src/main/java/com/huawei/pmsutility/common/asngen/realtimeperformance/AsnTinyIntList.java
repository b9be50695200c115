/*
 * Declares a framework-annotated list of BigInteger values, so the element type itself puts no
 * size limit on the stored numbers.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTinyIntList extends BaseFStructList<BigInteger>
{
    /** serialVersionUID,序列号Id. */
    private static final long serialVersionUID = -9018088426400012009L;

    public AsnTinyIntList()
    {

    }

    /**
     * Fills the new list from copy through the inherited copy method.
     */
    public AsnTinyIntList(final AsnTinyIntList copy)
    {
        this.copy(copy);
    }
}
