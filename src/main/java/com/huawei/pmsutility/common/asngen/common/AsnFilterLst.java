/*
 * List of AsnFilter entries, with list and copy behaviour taken from BaseFStructList.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFilterLst extends BaseFStructList<AsnFilter>
{
    private static final long serialVersionUID = -6961818080169886060L;

    /**
     * 构造函数
     */
    public AsnFilterLst() 
    {

    }

    public AsnFilterLst(final AsnFilterLst obj) 
    {
        copy(obj);
    }

}
