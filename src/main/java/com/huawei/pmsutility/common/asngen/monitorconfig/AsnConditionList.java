/*
 * A framework list whose elements are AsnMenuCondition entries; the copy constructor fills a new,
 * empty list from another through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConditionList extends BaseFStructList<AsnMenuCondition>
{
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 3462261060744986266L;

    public AsnConditionList()
    {
        super();
    }

    public AsnConditionList(final AsnConditionList arg)
    {
        super();
        copy(arg);
    }
}
