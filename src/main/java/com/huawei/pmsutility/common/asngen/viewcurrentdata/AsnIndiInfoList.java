/*
 * A typed list of AsnIndiInfo indicator entries. The copy constructor fills a new list from
 * another one through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.viewcurrentdata;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiInfoList extends BaseFStructList<AsnIndiInfo>
{
    private static final long serialVersionUID = -7375655862354758940L;

    public AsnIndiInfoList()
    {

    }

    public AsnIndiInfoList(AsnIndiInfoList arg)
    {
        copy(arg);
    }

}
