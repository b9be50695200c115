/*
 * Typed list of AsnPMSResTypeAndERValue entries; it adds only a no-argument constructor and a copy
 * constructor to BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMSResTypeAndERValueList extends BaseFStructList<AsnPMSResTypeAndERValue>
{

    private static final long serialVersionUID = 6428024414565222458L;

    public AsnPMSResTypeAndERValueList()
    {
    }

    /**
     * Fills this list from arg through the inherited copy method.
     */
    public AsnPMSResTypeAndERValueList(AsnPMSResTypeAndERValueList arg)
    {
        copy(arg);
    }

}
