/*
 * List of filter values, each an operation code with optional bytes, used as a filter's default
 * query values.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TS_FilterValueLst ::= LIST OF TS_FilterValue;
 */
@NiClass
public class AsnFilterValueLst extends BaseFStructList<AsnFilterValue>
{
	
    private static final long serialVersionUID = 2672939771004770173L;

    /**
     * 构造函数
     */
    public AsnFilterValueLst() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnFilterValueLst(final AsnFilterValueLst other) 
    {
        copy(other);
    }
}
